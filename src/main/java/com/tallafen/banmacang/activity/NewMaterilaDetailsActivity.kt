/*
 * Shows one product's details screen and turns the buyer's specification choice into a cart
 * addition, a price query or an order event. initView reads the launch extras, applies permission
 * flags and the entry mode to the bottom bar, then asks the presenter for details. The presenter
 * answers through sucessDetailsData, which fills the price, banner, shipping line and parameter
 * list and keeps the bean for later steps. Buttons and the specification dialog's callback share
 * the selection fields (bag count, sale quantity, attribute ids, names and unit price), which
 * minSumCheck, addGoods, getGoodsPrice and sucessGoodsPrice read. EventBus string messages close
 * this screen or tell other screens about cart, collect and purchase results.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.bingoogolapple.bgabanner.BGABanner

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ImgAdapter
import com.tallafen.banmacang.adapter.PersonLagePhotoActivity
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.AddGoodsBean
import com.tallafen.banmacang.bean.GetPricePostBean
import com.tallafen.banmacang.bean.GoodsPriceBean
import com.tallafen.banmacang.bean.LargePhotoModel
import com.tallafen.banmacang.bean.MaterialDetailsBean
import com.tallafen.banmacang.bean.OrderDetailsAddGoodsPostBean
import com.tallafen.banmacang.bean.OrderGoodsPostBean
import com.tallafen.banmacang.bean.ParamsBean
import com.tallafen.banmacang.bean.ShopCarBean
import com.tallafen.banmacang.contract.NewMaterilaDetailsContract
import com.tallafen.banmacang.presenter.NewMaterilaDetailsPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DisplayUtils
import com.tallafen.banmacang.utils.JumpUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.NewShopSelectDialog
import com.tallafen.banmacang.widget.ParamsBottomDialog
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_new_materila_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the view for NewMaterilaDetailsPresenter; each sucess* method is the presenter's
 * callback for one request made from this class.
 */
class NewMaterilaDetailsActivity : BaseActivity<NewMaterilaDetailsContract.NewMaterilaDetailsPresenter>(), NewMaterilaDetailsContract.NewMaterilaDetailsView<NewMaterilaDetailsContract.NewMaterilaDetailsPresenter> {
    private var intentFrom = ""
    private var goodsId = ""
    /**
     * Bag count from the specification dialog; 0 means nothing is chosen yet, and both buy and
     * add-to-car then reopen the dialog instead of proceeding.
     */
    private var intBagnum = 0//文本框里输入的袋子数量
    /**
     * Scroll offset of the details section, measured after layout; the second tab scrolls here.
     */
    private var imgDetailsHeight = 0
    private val mAdapter: ImgAdapter by lazy { ImgAdapter(this) }
    private val paramsDialog: ParamsBottomDialog by lazy { ParamsBottomDialog(this) }
    private val paramsListData: MutableList<ParamsBean> = mutableListOf<ParamsBean>()
    /**
     * Local collect state; the collect button flips it before the request, and sucessCollectOption
     * then sets it from the result.
     */
    private var isHadCollect = false
    /**
     * Only 0 or 1 after initView, because launch values 2 and 3 are mapped onto them there.
     */
    private var fromType = 0//0代表从寻嘛舱进来   1代表从采购商城进来
    private var isMaterialDetailsAddCar = false
    private var isMaterialDetailsBuy = false
    private var isMaterialDetailsCollect = false
    private var isMaterialDetailsCar = false
    private val mData = arrayListOf<ShopCarBean.DataBeanX.DataBean.DetailBean>()
    /**
     * Unit price reported by the dialog; it stays "0.00" until the dialog's callback runs and
     * becomes the single_price of the order line.
     */
    private var mSalePrice: String? = "0.00"
    /**
     * Kept from sucessDetailsData so that minSumCheck and sucessGoodsPrice can read minimum order,
     * units and attributes later; null until details arrive.
     */
    private var dataBean: MaterialDetailsBean? = null
    private var attrList: MutableList<String>? = null //选中的规格ID
    /**
     * Keys are indexes into the bean's sale_attr list, values the chosen names; sucessGoodsPrice
     * pairs them back up by index.
     */
    private var selectList: ArrayMap<Int, String>? = null//选中的规格名称
    private var inputNum: String? = ""//输入框的文字
    private var inputSaleNum = 0.00//输入框的计价数量，如果有包装则是输入框的文字*包装量
    private var videoImageUrl = ""//商品视频图片地址
    private var videoUrl = "" //商品视频地址
    private var goodsName = "" //商品名称

    companion object {
        /**
         * Packs the entry mode, source type and goods id into the intent extras that initView
         * reads back.
         */
        fun intentActivity(mContext: Context, intentFrom: String, goodsId: String?, fromType: Int? = 0) {
            val intent = Intent(mContext, NewMaterilaDetailsActivity::class.java)
            intent.putExtra("INTENT_FROM", intentFrom)
            intent.putExtra("FROM_TYPE", fromType)
            intent.putExtra("id", goodsId)
            mContext.startActivity(intent)
        }
    }

    //规格弹框
    private val shopSelectDialog: NewShopSelectDialog by lazy {
        // Because it is lazy, the arguments are read on first use, so intentFrom, goodsId and
        // fromType must be set before that; fromType 0 passes 2 and fromType 1 passes 3, the
        // reverse of the mapping in initView.
        NewShopSelectDialog(
            this, if ("FROM_ORDER_DETAILS" != intentFrom) 1 else 0, goodsId, if (fromType == 0) 2 else 3
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_new_materila_details

    override fun initData() {
    }

    override fun initView() {
        intentFrom = intent.getStringExtra("INTENT_FROM") ?: ""
        goodsId = intent.getStringExtra("id") ?: ""
        // Missing extras fall back to empty strings and type 0, so the details request still runs
        // with an empty id.
        fromType = intent.getIntExtra("FROM_TYPE", 0)
        //0代表从寻嘛舱进来   1代表从采购商城进来
        setTypeFace(tv_money)
        // Maps launch values onto the internal 0/1 pair, e.g. a caller passing 3 ends up with
        // fromType 1.
        when (fromType) {
            2 -> fromType = 0
            3 -> fromType = 1
        }
        tab_bar.addTab(tab_bar.newTab().setText("商品"))
        tab_bar.addTab(tab_bar.newTab().setText("详情"))
        // Registers a callback that copies the permission flags into the fields; the comment and
        // image flags are ignored.
        ApplicationPermissionUtils.setMaterialShopBack { _, addCar, buy, collect, car, comment, showimg ->
            isMaterialDetailsAddCar = addCar
            isMaterialDetailsBuy = buy
            isMaterialDetailsCollect = collect
            isMaterialDetailsCar = car
        }
        // The check uses a different permission scope depending on the source type.
        if (fromType == 0) {
            ApplicationPermissionUtils.check("云展厅")
        } else {
            ApplicationPermissionUtils.check("采购商城")
        }
        // The flags are read right after check, so these visibility choices use whatever values
        // the callback has set by then; the bottom bar appears only when all four are granted.
        if (isMaterialDetailsCar && isMaterialDetailsBuy && isMaterialDetailsAddCar && isMaterialDetailsCollect) {
            ll_bottom.visibility = View.VISIBLE
        } else {
            ll_bottom.visibility = View.GONE
        }
        if (isMaterialDetailsBuy || isMaterialDetailsAddCar) {
            tv_select.visibility = View.VISIBLE
            iv_select_right.visibility = View.VISIBLE
        } else {
            tv_select.visibility = View.GONE
            iv_select_right.visibility = View.GONE
        }
        // Missing add-to-car permission hides the car entry and dims the add button at the same
        // time.
        if (!isMaterialDetailsAddCar) {
            rl_car.visibility = View.GONE
        }
        if (!isMaterialDetailsCollect) {
            ll_collect.visibility = View.GONE
        }
        if (!isMaterialDetailsAddCar) {
            tv_add_shop_car.alpha = 0.2f
            tv_add_shop_car.isClickable = false
        }
        if (!isMaterialDetailsBuy) {
            tv_buy_now.alpha = 0.35f
            tv_buy_now.isClickable = false
        }
        // Entry-mode overrides are applied last, so they win over the permission-based visibility
        // above.
        when (intentFrom) {
            "FROM_ORDER_DETAILS" -> {//从详情界面进来
                ll_car.visibility = View.GONE
                tv_car_num.visibility = View.GONE
                // In order-details mode the two buttons become cancel and confirm.
                tv_add_shop_car.text = getString(R.string.cancel)
                tv_buy_now.text = getString(R.string.sure)
            }
            "FROM_MATERIAL_LIST" -> {//从商品库进来
                // The goods-library entry is view-only: no bottom bar, no specification row and no
                // price.
                ll_bottom.visibility = View.GONE
                tv_select.visibility = View.GONE
                iv_select_right.visibility = View.GONE
                tv_money_unit.visibility = View.GONE
                tv_money.visibility = View.GONE
            }
        }
        //设置适配器
        rv_comment_img_list.apply {
            layoutManager = LinearLayoutManager(this@NewMaterilaDetailsActivity)
            adapter = mAdapter
            //nestscroll
            isNestedScrollingEnabled = false
            // Nested scrolling is turned off so the outer scroll view carries the list.
            setHasFixedSize(true)
            isFocusableInTouchMode = false
        }
        presenter = NewMaterilaDetailsPresenter(this)
        // Loads the details; the result comes back in sucessDetailsData.
        presenter.getGoodsDetails(goodsId, fromType)
    }

    override fun initListener() {
        //返回
        iv_left_back.setOnClickListener {
            finish()
        }
        //收藏
        ll_collect.setOnClickListener {
            // The request follows the new local state: flipping to true adds a collect, flipping
            // to false cancels it.
            isHadCollect = !isHadCollect
            if (isHadCollect) {
                presenter.addCollect(goodsId)
            } else {
                presenter.canCollect(goodsId)
            }
        }
        //购物车
        rl_car.setOnClickListener {
            // When this screen was opened from the cart or from another details screen it posts a
            // message and closes to go back, instead of stacking a new cart screen.
            when (intentFrom) {
                "FROM_MATERIAL_DETAILS" -> {
                    EventBus.getDefault().post("FROM_MATERIAL_DETAILS_FINISH")
                    finish()
                }
                "FROM_SHOP_CAR" -> {
                    EventBus.getDefault().post("FROM_SHOP_CAR")
                    finish()
                }
                else
                -> {
                    ShopCarActivity.intentActivity(this, "FROM_MATERIAL_DETAILS", fromType)
                }
            }
        }

        //选择规格
        tv_select.setOnClickListener {
            shopSelectDialog.setFromType(fromType)
            shopSelectDialog.initData()
            shopSelectDialog.showShopDialog()
        }

        //立即购买
        tv_buy_now.setOnClickListener {
            val selet = tv_select.text.toString()//规格选择框的文字
            // A blank specification text or zero bags reopens the dialog; its callback then
            // continues the purchase with r == 1.
            if (selet.trim().isEmpty() || intBagnum == 0) {
                shopSelectDialog.setFromType(fromType)
                shopSelectDialog.initData()
                shopSelectDialog.showShopDialog()
                return@setOnClickListener
            }
            // minSumCheck returns true when the minimum order is not met, and the tap is dropped.
            if (minSumCheck()) return@setOnClickListener
            when (intentFrom) {
                "FROM_ORDER_DETAILS" -> {//订单进来图还是需要跳转到提交订单界面
                    // In order-details mode the chosen line goes to the order screen as an event,
                    // and "SUBCRIBE_BUY_SUCESS" also closes every open details screen through
                    // onEvent.
                    EventBus.getDefault().post(OrderGoodsPostBean(null, goodsId, intBagnum.toString(), null, attrList, inputSaleNum.toString()))
                    EventBus.getDefault().post("SUBCRIBE_BUY_SUCESS")
                    finish()
                }
                else -> {//其他情况需要调用接口查询计价规则以及规则的金额
                    // Other modes query the price first; sucessGoodsPrice then opens the order
                    // page.
                    presenter.getGoodsPrice(GetPricePostBean(goodsId, intBagnum.toString(), attrList ?: arrayListOf(), inputSaleNum.toString(), fromType))
                }
            }
        }

        //加入购物车
        tv_add_shop_car.setOnClickListener {
            // In order-details mode this button reads cancel, so it only closes the screen.
            if ("FROM_ORDER_DETAILS" == intentFrom) {
                finish()
                return@setOnClickListener
            }
            val select = tv_select.text.toString()//规格选择框的文字
            if (select.trim().isEmpty() || intBagnum == 0) {
                shopSelectDialog.setFromType(fromType)
                shopSelectDialog.initData()
                shopSelectDialog.showShopDialog()
                return@setOnClickListener
            }
            if (minSumCheck()) return@setOnClickListener
            when (intentFrom) {
                "FROM_ORDER_DETAILS" -> {//订单进来图还是需要跳转到提交订单界面
                    EventBus.getDefault().post(OrderGoodsPostBean(null, goodsId, intBagnum.toString(), null, attrList, inputSaleNum.toString()))
                    EventBus.getDefault().post("SUBCRIBE_BUY_SUCESS")
                    finish()
                }
                else -> {//其他情况需要调用加入购物车的接口
                    presenter.addGoods(AddGoodsBean(null, goodsId, intBagnum.toString(), attrList, inputSaleNum.toString(), fromType))
                }
            }
        }

        //查看参数
        tv_params.setOnClickListener {
            paramsDialog.show(paramsListData)
        }
        //规格回调
        shopSelectDialog.shopSelectCallBack { r, i, t, p, a, l, m ->
            intBagnum = i
            inputNum = t
            attrList = a
            selectList = l
            inputSaleNum = p
            mSalePrice = m
            // r == 0 adds to the cart, r == 1 buys now; any other value only stores the selection
            // and updates the label.
            if (r == 0) {//加入购物车
                when (intentFrom) {
                    "FROM_ORDER_DETAILS" -> {//订单进来
                        finish()
                    }
                    else -> {//其他情况需要调用加入购物车的接口
                        presenter.addGoods(AddGoodsBean(null, goodsId, intBagnum.toString(), a, p.toString(), fromType))
                    }
                }

            } else if (r == 1) {//直接购买
                when (intentFrom) {
                    "FROM_ORDER_DETAILS" -> {//订单进来
                        // An empty attribute list is sent as null rather than an empty list.
                        EventBus.getDefault().post(OrderDetailsAddGoodsPostBean(null, "1", null, if (a != null && a!!.isEmpty()) null else a, goodsId, i.toString(), p.toString(), null))
                        EventBus.getDefault().post("SUBCRIBE_BUY_SUCESS")
                        finish()
                    }
                    else -> {//其他情况需要调用接口查询计价规则以及规则的金额
                        presenter.getGoodsPrice(GetPricePostBean(goodsId, intBagnum.toString(), a ?: arrayListOf(), p.toString(), fromType))
                    }
                }
            }
            // Joins the chosen names with a trailing separator, e.g. {0: "A", 1: "B"} gives
            // "A、B、".
            if (l != null && !l.isEmpty()) {
                var select = ""
                for ((key, value) in l) {
                    select += "$value、"
                }
                tv_select.text = select
            }
            shopSelectDialog.dismiss()
        }

        //tab滑动监听
        tv_details_text.post {
            // Runs after layout so that top and height are measured; e.g. top 1200 with cl height
            // 150 gives an offset of 1050.
            imgDetailsHeight = tv_details_text.top - cl.height
        }
        tab_bar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab!!.position) {
                    // Tab 0 scrolls to the top and tab 1 to the offset measured above.
                    0 -> nestscroll.scrollTo(0, 0)
                    1 -> nestscroll.scrollTo(0, imgDetailsHeight)
                }
            }

        })
        //播放
        iv_goods_video.setOnClickListener {
            // The transition view is passed to the player for a shared-element style jump.
            val transitionView = findViewById<View>(R.id.view_goods_transition)
            JumpUtils.goToVideoPickPlayer(this, transitionView, videoImageUrl, videoUrl, goodsName)
        }
    }

    //起订量验证
    private fun minSumCheck(): Boolean {
        // Returns true when the order must be blocked; every check shows its own toast.
        if (intBagnum == 0) {//输入的袋子为0 或者输入的数量为0
            showToast("起订量不能为 0")
            return true
        }
        // When not sold by package, the sale quantity is compared with the threshold
        // StringUtil.getDoubleMoney builds from min_order and unit_num.
        if (dataBean?.data?.sale_by_package == 0) {
            if (inputSaleNum < StringUtil.getDoubleMoney(dataBean?.data?.min_order, dataBean?.data?.unit_num)) {
                ToastUtils.showCenter(mContext, "起订量不能小于 ${StringUtil.getMoney(dataBean?.data?.min_order, dataBean?.data?.unit_num)}${dataBean?.data?.sale_unit}")
                return true
            }
        } else {
            // Sold by package: the bag count is compared with min_order; an unparsable min_order
            // becomes 0.0, so any positive count passes, while min_order "3" with 2 bags is
            // blocked.
            if (intBagnum < (dataBean?.data?.min_order?.toDoubleOrNull()
                    ?: 0.0)
            ) {
                ToastUtils.showCenter(mContext, "起订量不能小于 ${StringUtil.getMoney(dataBean?.data?.min_order, dataBean?.data?.unit_num)}${dataBean?.data?.sale_unit}")
                return true
            }
        }
        return false
    }

    override fun sucessDetailsData(data: MaterialDetailsBean?) {
        dataBean = data
        // Writes the screen's goods id into the bean so that later readers see the requested id.
        data?.data?.goodsId = goodsId
        // Equal minimum and maximum show a single price, otherwise a range such as "10-20".
        if (data?.data?.min_price == data?.data?.max_price) {
            tv_money.text = data?.data?.min_price ?: ""
        } else {
            tv_money.text = (data?.data?.min_price ?: "") + "-" + (data?.data?.max_price ?: "")
        }
        // The badge is selected and shows the direct label unless origin is exactly "local".
        tv_buy_way.isSelected = (data?.data?.origin ?: "") != "local"
        tv_buy_way.text = getString(if ((data?.data?.origin ?: "") == "local") R.string.dicai else R.string.direct)
        tv_market_price.text = "市场价¥" + (data?.data?.suggest_price ?: "")
        tv_name.text = data?.data?.name
        tv_comment.text = data?.data?.remark ?: ""
        isHadCollect = data?.data?.isCollect_status ?: false
        iv_collect.setImageResource(if (isHadCollect) R.mipmap.icon_had_collect else R.mipmap.icon_collect)
        var priceTypeShow = data?.data?.show_price ?: "0"
        // show_price "0" hides the amount and unit and shows tv_money_text instead; the
        // goods-library entry hides the amount whatever the value.
        tv_money.visibility = if (priceTypeShow == "0" || intentFrom == "FROM_MATERIAL_LIST") View.GONE else View.VISIBLE
        tv_money_unit.visibility = if (priceTypeShow == "0" || intentFrom == "FROM_MATERIAL_LIST") View.GONE else View.VISIBLE
        tv_money_text.visibility = if (priceTypeShow == "0") View.VISIBLE else View.INVISIBLE
        //banner
        bga.apply {
            //设置data与adapter
            setDelegate { _, _, _, position ->
                val intent = Intent(this@NewMaterilaDetailsActivity, PersonLagePhotoActivity::class.java)
                intent.putExtra("position", position)
                // The tapped position and the full image list let the large-photo screen open at
                // the same image.
                intent.putStringArrayListExtra("photo_data", data?.data?.img_list as ArrayList<String>?)
                startActivity(intent)
            }
            setAdapter(BGABanner.Adapter<ImageView, String?> { _, itemView, model, _ ->
                Glide.with(this@NewMaterilaDetailsActivity).load(model).into(itemView)
            })
            // Auto play only runs with more than one image.
            setAutoPlayAble((data?.data?.img_list?.size ?: 0) > 1)
            setData(data?.data?.img_list, null)
        }
        // The first banner image doubles as the video cover; with no images the cover is empty.
        videoImageUrl = data?.data?.img_list?.getOrNull(0) ?: ""

        //商品库造价标识
        val labelImage = data?.data?.label_image_big
        if (!labelImage.isNullOrEmpty()) {
            val screenWidth = DisplayUtils.getScreenWidthPixels(this)
            val layoutParams = iv_label_image.layoutParams as ConstraintLayout.LayoutParams
            // Keeps a 580:100 aspect at full screen width, e.g. 1080 px wide gives 1080*100/580 =
            // 186 px in integer math.
            val realHeight = screenWidth * 100 / 580
            layoutParams.width = screenWidth
            layoutParams.height = realHeight
            Glide.with(mContext).load(labelImage).into(iv_label_image)
        }

        //免运费
        if ((data?.data?.free_shipping ?: "0") == "0") {
            val span = SpannableString("运费  货到付款")
            val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.cl_33000000))
            // Indexes 4 to 8 color only the four characters after the two spaces.
            span.setSpan(foregroundColorSpan, 4, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tv_trans_fees.text = span
        } else {
            val span = SpannableString("运费  免运费")
            val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.cl_333333))
            // Indexes 4 to 7 cover the three-character free-shipping text.
            span.setSpan(foregroundColorSpan, 4, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tv_trans_fees.text = span
        }

        var photoData = mutableListOf<LargePhotoModel>()
        data?.data?.desc_img?.forEach { bean ->
            photoData.add(LargePhotoModel("", "", bean.img_url))
        }
        // The description images feed the list adapter.
        mAdapter.setmData(data?.data?.desc_img)

        //视频
        data?.data?.apply {
            // The play button only appears when desc_video is not blank, and the same block stores
            // the URL and name the player needs.
            if (!StringUtil.isBlank(this.desc_video)) {
                videoUrl = this.desc_video
                goodsName = this.name
                iv_goods_video.visibility = View.VISIBLE
            }
        }

        //参数
        data?.data?.apply {
            //根据计价单位和包装单位添加计价指标
            val num = StringUtil.checkStringBlankDouble(this.unit_num) * (this.min_order?.toDoubleOrNull()
                    ?: 1.0)

            // Rows are appended to paramsListData, which the parameters button passes to
            // paramsDialog.
            paramsListData.add(ParamsBean("厂家编码", this.code ?: ""))
            paramsListData.add(ParamsBean("品牌", this.brand ?: ""))
            paramsListData.add(ParamsBean("型号", this.model ?: ""))
            paramsListData.add(ParamsBean(if (this.specification_unit.isNullOrBlank()) "规格" else "规格(${this.specification_unit})", this.specification ?: ""))
            paramsListData.add(ParamsBean("计价单位", "${this.sale_unit}(${num}${this.sale_unit} 起售)"))
            paramsListData.add(ParamsBean("包装单位", "${this.pack_unit}(每${this.pack_unit}${this.unit_num}${this.sale_unit})"))
            paramsListData.add(ParamsBean("是否包物流费", if ((this.free_shipping
                    ?: "0") == "0") "否" else "是"))
            // Optional rows such as address, weight, volume and origin are added only when they
            // have a value.
            if (!this.shipping_region.isNullOrEmpty()) paramsListData.add(ParamsBean("默认发货地址", StringUtil.join("", this.shipping_region)))
            paramsListData.add(ParamsBean("是否提供安装", if ((this.erection ?: "0") == "0") "否" else "是（安装费${this.erection_price ?: ""}元每${this.sale_unit})"))
            paramsListData.add(ParamsBean("下单后发货时间", if (this.delivery_time.isNullOrBlank()) "暂无" else this.delivery_time + "天"))
            if (StringUtil.checkStringBlankDouble(this.weight) != 0.0) paramsListData.add(ParamsBean("重量", this.weight + " 千克"))
            if (StringUtil.checkStringBlankDouble(this.volume) != 0.0) paramsListData.add(ParamsBean("体积", this.volume + " 立方米"))
            if (!this.producing_area.isNullOrEmpty()) paramsListData.add(ParamsBean("产地", StringUtil.join("", this.producing_area)))
            // Each attribute becomes one row whose value lists every unit_name followed by "；".
            this.goods_attr?.forEach {
                paramsListData.add(ParamsBean(it.name, StringBuilder().apply {
                    it.value?.forEach { child ->
                        append(child.unit_name)
                        append("；")
                    }
                }.toString()))

            }
        }
    }

    /**
     * Takes the collect state from the result, overriding the value the button set before the
     * request.
     */
    override fun sucessCollectOption(isCollect: Boolean) {
        isHadCollect = isCollect
        iv_collect.setImageResource(if (isCollect) R.mipmap.icon_had_collect else R.mipmap.icon_collect)
        // Posted for both outcomes so other screens can refresh their collect lists.
        EventBus.getDefault().post("CANCEL_COLLECT_GOODS_SUCESS")
        if (isCollect) {
            showToast(getString(R.string.collect_sucess))
        } else {
            showToast(getString(R.string.collect_cancel))
        }
    }

    /**
     * Builds a single cart-style line from the stored details and the current selection, then
     * opens the order page with it.
     */
    override fun sucessGoodsPrice(goodsPriceBean: GoodsPriceBean?) {//查询金额后跳转到提交订单页面
        // Cleared first so the order page gets exactly one line.
        mData.clear()
        val detail = ShopCarBean.DataBeanX.DataBean.DetailBean()
        detail.goods_id = goodsId
        detail.brand = dataBean?.data?.brand
        // The first banner image becomes the line's picture; with no images it stays unset.
        if (dataBean?.data?.img_list != null && dataBean?.data?.img_list!!.isNotEmpty()) {
            detail.desc_img = dataBean?.data?.img_list!![0]
        }
        detail.pack_unit = dataBean?.data?.pack_unit
        detail.num = intBagnum.toString()
        detail.name = dataBean?.data?.name
        detail.unit_num = dataBean?.data?.unit_num
        detail.specification = dataBean?.data?.specification
        detail.model = dataBean?.data?.model
        detail.code = dataBean?.data?.code
        detail.show_price = dataBean?.data?.show_price
        detail.single_price = mSalePrice
        detail.sale_unit = dataBean?.data?.sale_unit
        detail.sale_num = inputSaleNum.toString()
        // A missing sale_by_package defaults to 1.
        detail.sale_by_package = dataBean?.data?.sale_by_package ?: 1
        detail.count_num = inputNum
        detail.select_attr_id_list = attrList
        if (selectList != null && !selectList!!.isEmpty()) {
            val list = ArrayList<ShopCarBean.DataBeanX.DataBean.DetailBean.SelectAttrBean?>()
            // Each selected key is used as an index into sale_attr to recover the attribute name
            // next to the chosen value.
            for ((key, value) in selectList!!) {
                list.add(ShopCarBean.DataBeanX.DataBean.DetailBean.SelectAttrBean(dataBean?.data?.sale_attr?.get(key)?.name, value))
            }
            detail.select_attr = list
        }
        mData.add(detail)
        // Erection and total prices are parsed to doubles before they are handed to the order
        // page.
        SubcribeBuyActivity.intentActivity(this, mData, StringUtil.checkStringBlankDouble(goodsPriceBean?.data?.erection_price), StringUtil.checkStringBlankDouble(goodsPriceBean?.data?.count_price), fromType)
    }

    override fun sucessAdd() {
        showToast(getString(R.string.add_sucess))
        // Tells other screens that the cart changed.
        EventBus.getDefault().post("ADD_SHOP_CAR_SUCESS")
    }

    /**
     * Closes this screen when another screen posts one of the two finish messages, including the
     * purchase message this screen posts itself.
     */
    @Subscribe
    fun onEvent(msg: String) {
        if ("FROM_MATERIAL_DETAILS" == msg || "SUBCRIBE_BUY_SUCESS" == msg) {
            finish()
        }
    }

    /**
     * Turns on EventBus registration in the base class so that onEvent gets messages.
     */
    override fun setEventBusRegister(): Boolean = true
}
