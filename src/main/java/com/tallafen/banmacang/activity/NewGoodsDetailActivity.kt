/*
 * Shows one goods item's details and lets the user change its listing status. intentActivity
 * passes the goods id and an origin key. initData then has the presenter fetch the details, and
 * the presenter answers through sucessData. sucessData rebuilds five label/value lists for the
 * GoodsAttrAdapter grids, fills the image and text views, and saves status, idList, type and
 * videoUrl. The bottom button uses those saved values when it calls goodsOption. sucessOption then
 * reloads the details and posts an EventBus event. The permission callback set up in initView sets
 * isLine and isOffline, and sucessData reads them to decide whether status 1 or 2 shows the
 * button.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CusImgAdapter
import com.tallafen.banmacang.adapter.GoodsAttrAdapter
import com.tallafen.banmacang.adapter.WrapImgAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.GoodsAttrbean
import com.tallafen.banmacang.bean.GoodsOptionPostBean
import com.tallafen.banmacang.bean.NewGoodsDetailsBean
import com.tallafen.banmacang.contract.NewGoodsDetailContract
import com.tallafen.banmacang.presenter.NewGoodsDetailPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DisplayUtils
import com.tallafen.banmacang.utils.JumpUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

class NewGoodsDetailActivity :
    BaseTitleActivity<NewGoodsDetailContract.NewGoodsDetailPresenter>(),
    NewGoodsDetailContract.NewGoodsDetailView<NewGoodsDetailContract.NewGoodsDetailPresenter> {
    companion object {
        /**
         * Puts the extras "id" and "KEY", which initData reads back; a null id is stored as a null
         * extra and becomes "" there.
         */
        fun intentActivity(context: Context, id: String?, origin: String) {
            val intent = Intent(context, NewGoodsDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("KEY", origin)
            context.startActivity(intent)
        }
    }

    /**
     * Set only by the goods-management permission callback: isLine gates the button for status 1
     * and isOffline gates it for status 2; both stay false until that callback runs.
     */
    private var isLine: Boolean = false
    private var isOffline: Boolean = false
    /**
     * Stays 0 until the first sucessData; in the option click listener, 0, 3 and 6 match no
     * branch, so a click does nothing.
     */
    private var status: Int = 0    //状态 1:未上架 2:已上架 3:待提交 4:待审核 5:已下架 6:已驳回
    /**
     * These lists are reused on every load and are cleared before they are refilled, so a reload
     * after an option replaces the rows instead of appending to them.
     */
    private val priceList = ArrayList<GoodsAttrbean>()
    private val packList = ArrayList<GoodsAttrbean>()
    private val stockList = ArrayList<GoodsAttrbean>()
    private val attrList = ArrayList<GoodsAttrbean>()
    private val paramsList = ArrayList<GoodsAttrbean>()
    /**
     * Each adapter is created lazily on its first use, which is in initView when it is attached to
     * its RecyclerView.
     */
    private val mStockAdapter by lazy { GoodsAttrAdapter(this) }
    private val mPriceAdapter by lazy { GoodsAttrAdapter(this) }
    private val mPackAdapter by lazy { GoodsAttrAdapter(this) }
    private val mSaleAdapter by lazy { GoodsAttrAdapter(this) }
    private val mParamsAdapter by lazy { GoodsAttrAdapter(this) }
    private val imgAdapter by lazy { CusImgAdapter(this) }
    private val commentImgAdapter by lazy { WrapImgAdapter(this) }
    private var id: String = ""
    private var origin: String = ""
    private var roleType: String = ""
    /**
     * Holds exactly one, possibly null, goods id after each sucessData, and is sent with type in
     * every GoodsOptionPostBean.
     */
    private var idList: ArrayList<String?> = ArrayList()
    private var type: String = ""
    /**
     * Stays "" until a detail arrives with a non-blank desc_video; both video labels open the
     * player with whatever value it holds at click time.
     */
    private var videoUrl: String = ""


    override fun initView() {
        // Compared in sucessData with "supplier" and "coc" to choose which price rows appear.
        roleType = SharePreferencesUtil.getString(this, "USER_GROUP_TYPE");
        // Only the check and reMove arguments are kept; the add argument is ignored.
        ApplicationPermissionUtils.setGoodsManagerBack { add, check, reMove -> isLine = check;isOffline = reMove }
        ApplicationPermissionUtils.check("商品管理")
        setHeadTitle(getString(R.string.goods_details))
        setTitleMainBackground(R.color.cl_FFFFFF)
        // Nested scrolling is turned off on every list so that the outer NestedScrollView scrolls
        // the whole page as one.
        findViewById<RecyclerView>(R.id.rv_price_info_list).run {
            layoutManager = GridLayoutManager(this@NewGoodsDetailActivity, 2)
            adapter = mPriceAdapter
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            setHasFixedSize(true)
        }
        findViewById<RecyclerView>(R.id.rv_pack_info_list).run {
            layoutManager = GridLayoutManager(this@NewGoodsDetailActivity, 2)
            adapter = mPackAdapter
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            setHasFixedSize(true)
        }
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = GridLayoutManager(this@NewGoodsDetailActivity, 2)
            adapter = mStockAdapter
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            setHasFixedSize(true)
        }
        findViewById<RecyclerView>(R.id.rv_sale_attr_list).run {
            layoutManager = LinearLayoutManager(this@NewGoodsDetailActivity)
            adapter = mSaleAdapter
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            setHasFixedSize(true)
        }
        findViewById<RecyclerView>(R.id.rv_params_list).run {
            layoutManager = LinearLayoutManager(this@NewGoodsDetailActivity)
            adapter = mParamsAdapter
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            setHasFixedSize(true)
        }
        findViewById<RecyclerView>(R.id.rv_img_list).run {
            layoutManager = GridLayoutManager(this@NewGoodsDetailActivity, 3)
            adapter = imgAdapter
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            setHasFixedSize(true)
        }
        findViewById<RecyclerView>(R.id.rv_comment_img_list).run {
            layoutManager = LinearLayoutManager(this@NewGoodsDetailActivity)
            adapter = commentImgAdapter
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            setHasFixedSize(true)
        }
        imgAdapter.setLarg(true)
    }

    override fun initData() {
        // Missing extras fall back to "", so getDetailsData and later reloads always receive a
        // non-null id.
        id = intent.getStringExtra("id") ?: ""
        origin = intent.getStringExtra("KEY") ?: ""
        // The presenter is created here, before the first request; the option click and
        // sucessOption also use this instance.
        presenter = NewGoodsDetailPresenter(this)
        presenter.getDetailsData(id)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_option).setOnClickListener {
            // Status 1, 4 or 5 sends option 0, and status 2 sends option 2. Each request uses the
            // idList and type saved by the last sucessData.
            when (status) {
                1, 4, 5 -> {
                    presenter.goodsOption(
                        GoodsOptionPostBean(
                            idList, type, 0
                        )
                    )
                }
                2 -> {//下架
                    presenter.goodsOption(
                        GoodsOptionPostBean(
                            idList, type, 2
                        )
                    )
                }
            }
        }
        findViewById<ImageView>(R.id.iv_back_top).setOnClickListener {
            findViewById<NestedScrollView>(R.id.nestscroll).scrollTo(0, 0)
        }
        // Shows the back-to-top icon only when the vertical offset is strictly greater than one
        // screen height. For example, with a 2000 px screen, y = 2001 shows it and y = 2000 hides
        // it.
        findViewById<NestedScrollView>(R.id.nestscroll).setOnScrollChangeListener { _: NestedScrollView, _: Int, y: Int, _: Int, _: Int ->
            val screenHeight = this.let { DisplayUtils.getScreenHeightPixels(it) }
            findViewById<ImageView>(R.id.iv_back_top).visibility =
                if (y > screenHeight) View.VISIBLE else View.INVISIBLE
        }
        // Both the title and the name label open the same player with the saved videoUrl.
        findViewById<TextView>(R.id.tv_img_comment_video_title).setOnClickListener {
            JumpUtils.goToVideoPickPlayer(
                this, findViewById(R.id.view_transition), "", videoUrl, ""
            )
        }
        findViewById<TextView>(R.id.tv_img_comment_video_name).setOnClickListener {
            JumpUtils.goToVideoPickPlayer(
                this, findViewById(R.id.view_transition), "", videoUrl, ""
            )
        }

    }

    /**
     * A null goodsData or data makes every value below fall back to its default, such as "", "无"
     * or "0", or to null for the list and region fields.
     */
    override fun sucessData(goodsData: NewGoodsDetailsBean?) {
        //基础信息
        val brandName = goodsData?.data?.brand_name ?: ""
        val name = goodsData?.data?.name ?: ""
        val imgList = goodsData?.data?.img_list
        val basicInfoValue = goodsData?.data?.remark ?: "无"
        val code = goodsData?.data?.code ?: ""
        val kindValue = goodsData?.data?.cate_name
        val specificationValue = goodsData?.data?.specification ?: ""
        val modelValue = goodsData?.data?.model ?: ""
        val productAddressValue = goodsData?.data?.producing_area
        //价格信息
        val billingValue = goodsData?.data?.sale_unit_name ?: ""
        val unitValue = goodsData?.data?.pack_unit_name ?: ""
        val packValue = goodsData?.data?.unit_num ?: ""
        val inventoryValue = goodsData?.data?.stock_name ?: ""//库存类型
        val minimumValue = goodsData?.data?.min_order ?: ""
        val weightValue = goodsData?.data?.weight ?: ""
        val volumeValue = goodsData?.data?.volume ?: ""
        val marketValue = goodsData?.data?.suggest_price ?: ""
        val supplyValue = goodsData?.data?.sale_price ?: ""
        val costValue = goodsData?.data?.supply_price ?: ""
        val priceValue = goodsData?.data?.retail_price ?: ""
        val sellPriceValue = goodsData?.data?.show_retail_price ?: ""
        val postValue = goodsData?.data?.package_price ?: ""
        val installValue = goodsData?.data?.erection_price ?: ""
        val deliverValue = goodsData?.data?.delivery_time ?: ""
        val deaultAddressValue = goodsData?.data?.shipping_region
        // These flags default to "0" when missing; the rows below show "否" only for "0" and "是"
        // for any other value.
        val isPriceStart = goodsData?.data?.show_price ?: "0"
        val isPostStart = goodsData?.data?.free_shipping ?: "0"
        val isInstallStart = goodsData?.data?.erection ?: "0"
        val isPackStart = goodsData?.data?.sale_by_package ?: "0"
        //销售规则
        val attrs = goodsData?.data?.sale_attr
        //参数规格
        val parameterValue = goodsData?.data?.goods_attr
        //图片评论
        val imgInfoList = goodsData?.data?.desc_img
        val videoValue = goodsData?.data?.region
        //商品id
        val goodsId = goodsData?.data?.id
        // Saved for the option request, so the type that gets posted is always the one from the
        // most recent load.
        type = goodsData?.data?.goods_type ?: ""

        val commentVideoUrl = goodsData?.data?.desc_video ?: ""
        val commentVideoName = goodsData?.data?.desc_video_title ?: ""
        // Replaces the previous id, so idList never holds more than one entry.
        idList.clear()
        idList.add(goodsId)
        //视频
        if (!StringUtil.isBlank(commentVideoUrl)) {
            videoUrl = commentVideoUrl
            findViewById<TextView>(R.id.tv_img_comment_video_name).text = "($commentVideoName)"
            findViewById<Group>(R.id.group_video_details).visibility = View.VISIBLE
        }

        imgAdapter.update(imgList, true)
        commentImgAdapter.update(imgInfoList, true)
        priceList.clear()
        priceList.add(GoodsAttrbean("计价单位：", billingValue))
        // Price rows depend on origin and role. For example, with a non-self_operated origin and
        // roleType "coc", the rows are 计价单位, 成本价 from supply_price, 对B销售价 from sale_price, 对C零售价,
        // 市场指导价 and the flag rows. For "supplier", the second row is 销售价格 from show_retail_price,
        // and 对C零售价 is left out.
        if (origin != "self_operated") {
            priceList.add(
                GoodsAttrbean(
                    if ("supplier" == roleType) "销售价格：" else "成本价：",
                    if ("supplier" == roleType) "$sellPriceValue 元" else "$costValue 元"
                )
            )
            if ("coc" == roleType) priceList.add(
                GoodsAttrbean(
                    "对B销售价：",
                    if (supplyValue == "-1.00") "-" else "$supplyValue 元"
                )
            )
        }
        if ("supplier" != roleType) priceList.add(
            GoodsAttrbean(
                "对C零售价：",
                if (sellPriceValue == "-1.00") "-" else "$sellPriceValue 元"
            )
        )
        priceList.add(GoodsAttrbean("市场指导价：", "$marketValue 元"))
        priceList.add(GoodsAttrbean("是否显示价格：", if (isPriceStart == "0") "否" else "是"))
        priceList.add(GoodsAttrbean("是否包物流费：", if (isPostStart == "0") "否" else "是"))
        priceList.add(GoodsAttrbean("是否提供安装：", if (isInstallStart == "0") "否" else "是"))
        // The install fee is shown per billing unit, e.g. erection_price "50" with unit "件" gives
        // "50 元/件".
        priceList.add(GoodsAttrbean("安装费：", "$installValue 元/$billingValue"))
        mPriceAdapter.update(priceList, true)
        packList.clear()
        packList.add(
            GoodsAttrbean("是否按包装售卖：", if (isPackStart == "0") "否" else "是")
        )
        // The minimum order is in pack units and the pack quantity is billing units per pack. For
        // example, unit_num "10", billing "件" and pack "箱" give "10件/箱".
        packList.add(GoodsAttrbean("最小起订量：", "$minimumValue$unitValue"))
        packList.add(GoodsAttrbean("包装单位：", unitValue))
        packList.add(GoodsAttrbean("包装数量：", "$packValue$billingValue/$unitValue"))
        packList.add(GoodsAttrbean("重量：", "$weightValue kg"))
        packList.add(GoodsAttrbean("体积：", "$volumeValue m³"))
        mPackAdapter.update(packList, true)

        //清除数据
        stockList.clear()
        // Each stock row is added only when its value is present, so this list can end up empty.
        if (inventoryValue.isNotEmpty()) stockList.add(
            GoodsAttrbean("库存类型：", inventoryValue)
        )
        if (deliverValue.isNotEmpty()) stockList.add(
            GoodsAttrbean("成品交期：", "${deliverValue}天")
        )
        if (!deaultAddressValue.isNullOrEmpty()) stockList.add(
            GoodsAttrbean("默认发货地区：", StringUtil.join("", deaultAddressValue))
        )
        mStockAdapter.update(stockList, true)


        attrList.clear()
        // Each sale attribute becomes a value row followed by a 是否参与计算价格 row. A value is appended
        // as unit_name plus " +price、" when add_price's text has no "-", and otherwise as
        // unit_name plus " 、". For example, A with 5 and B with -1 give "A +5、B 、", and the
        // trailing separator is kept.
        attrs?.forEach {
            var att = ""
            it.value.forEach { item ->
                att += item.unit_name + " " + if (item.add_price.toString()
                        .indexOf("-") == -1
                ) "+" + item.add_price + "、" else "、"
            }
            attrList.add(GoodsAttrbean("${it.name}：", att))

            attrList.add(
                GoodsAttrbean(
                    "是否参与计算价格：", if (it.is_price == "0") "否" else "是"
                )
            )
        }
        mSaleAdapter.update(attrList, true)

        paramsList.clear()
        // Parameter values are joined with "；", with none after the last one. For example, x, y
        // and z give "x；y；z", and a null value list gives "".
        parameterValue?.forEach {
            var para = ""
            it?.value?.forEachIndexed { index, parameter ->
                para += if (index == it.value.size - 1) parameter.unit_name else parameter.unit_name + "；"
            }
            paramsList.add(GoodsAttrbean("${it.name}：", para))
        }
        mParamsAdapter.update(paramsList, true)
        //基础信息
        Glide.with(this).load(imgList?.firstOrNull()).into(findViewById<ImageView>(R.id.iv_img))
        findViewById<TextView>(R.id.tv_name).text = name
        findViewById<TextView>(R.id.tv_basic_info).text = basicInfoValue
        findViewById<TextView>(R.id.tv_code).text = code
        val kind = StringUtil.join("/", kindValue)
        findViewById<TextView>(R.id.tv_brand).text = brandName
        findViewById<TextView>(R.id.tv_kind).text = kind
        findViewById<TextView>(R.id.tv_specification).text = specificationValue
        findViewById<TextView>(R.id.tv_mode).text = modelValue
//        组装产地
        val content = StringUtil.join("", productAddressValue)
        findViewById<TextView>(R.id.tv_product_address).text = content

        // A missing goods_status becomes 0, which matches no branch below, so the status icon,
        // label and bottom bar keep their previous state.
        val statusI = goodsData?.data?.goods_status ?: "0"
//            状态 1:未上架 2:已上架 3:待提交 4:待审核 5:已下架 6:已驳回
        status = statusI.toInt()

        // For status 1 or 2 the bar depends on the permission flags, but status 1 without isLine
        // leaves the bar as it was rather than hiding it. Status 5 shows the bar and the 上架 text
        // whatever the flags are, and it does not change view_bottom_line.
        when (status) {
            1 -> {//未上架
                findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.commodity_management_ico3)
                findViewById<TextView>(R.id.tv_status).text = "未上架"
                if (isLine) {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_bottom_line).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_option).text = "上架"
                }
            }
            2 -> {//已上架
                findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.commodity_management_ico4)
                findViewById<TextView>(R.id.tv_status).text = "已上架"
                if (isOffline) {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_bottom_line).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_option).text = "下架"
                } else {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                    findViewById<View>(R.id.view_bottom_line).visibility = View.GONE
                }
            }
            3 -> {//待提交
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                findViewById<View>(R.id.view_bottom_line).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.commodity_management_ico1)
                findViewById<TextView>(R.id.tv_status).text = "待提交"
            }
            4 -> {//待审核
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                findViewById<View>(R.id.view_bottom_line).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.commodity_management_ico2)
                findViewById<TextView>(R.id.tv_status).text = "待审核"
            }
            5 -> {//已下架
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_option).text = "上架"
                findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.commodity_management_ico6)
                findViewById<TextView>(R.id.tv_status).text = "已下架"
            }
            6 -> {//已驳回
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                findViewById<View>(R.id.view_bottom_line).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.commodity_management_ico5)
                findViewById<TextView>(R.id.tv_status).text = "已驳回"
            }
        }
    }

    override fun sucessOption() {
        // The toast is chosen from the status before the reload: statuses 1 and 5 report going
        // online. The detail reload then refreshes status.
        if (status == 1 || status == 5)
            showToast(getString(R.string.to_online_sucess))
        else
            showToast(getString(R.string.to_offline_sucess))
        // The reload runs sucessData again, which rebuilds every list and recomputes status and
        // the bottom button from the new goods_status.
        presenter.getDetailsData(id)
        // Posts the plain string "GOODS_OPTION" on the default EventBus after each successful
        // option.
        EventBus.getDefault().post("GOODS_OPTION")
    }


    /**
     * Supplies the layout resource whose view ids are looked up throughout this class.
     */
    override fun setContentView(): Int {
        return R.layout.activity_new_goods_detail
    }
}
