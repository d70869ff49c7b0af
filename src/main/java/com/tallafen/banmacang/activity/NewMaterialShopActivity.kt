/*
 * Shows a paged goods list for one category, with a sort and filter bar, a right-hand drawer for a
 * price range and labels, and one tab per subcategory. initData reads the intent extras and the
 * permission flags, creates the presenter, asks for brands, labels and specifications, builds the
 * tabs and loads the first page. The filter state lives in fields such as salePrice, origin,
 * labelId, cateId, level and search, plus the isSelect flags in brandData and speciaData. Every
 * filter change ends in onRefresh, which builds a YunDisplayPostBean and sends it through
 * yunDisplayList or buyDisPlay, depending on fromType. Results come back through the sucess* view
 * callbacks, and EventBus string messages let other screens close or refresh this one.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.LabelAdapter
import com.tallafen.banmacang.adapter.MaterialShopAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.AddGoodsBean
import com.tallafen.banmacang.bean.BrandBean
import com.tallafen.banmacang.bean.LabelListBean
import com.tallafen.banmacang.bean.MaterialBean
import com.tallafen.banmacang.bean.OrderDetailsAddGoodsPostBean
import com.tallafen.banmacang.bean.SortCateBean
import com.tallafen.banmacang.bean.SortPopBean
import com.tallafen.banmacang.bean.YunDisplayPostBean
import com.tallafen.banmacang.contract.NewMaterialShopContract
import com.tallafen.banmacang.presenter.NewMaterialShopPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DisplayUtils
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.widget.MaterialSortListPop
import com.tallafen.banmacang.widget.NewShopSelectDialog
import com.tallafen.banmacang.widget.SortListPopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.tallafen.banmacang.widget.scroll.MyScrollView
import com.tallafen.banmacang.widget.scroll.OnScrollFixedListener
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *  云展厅 / 材料商城
 */
class NewMaterialShopActivity :
    BaseActivity<NewMaterialShopContract.NewMaterialShopPresenter>(),
    NewMaterialShopContract.NewMaterialShopView<NewMaterialShopContract.NewMaterialShopPresenter>,
    SpringView.OnFreshListener {

    //适配器
    private val mAdapter: MaterialShopAdapter by lazy { MaterialShopAdapter(this) }

    //商品属性标签
    private val labelAdapter: LabelAdapter by lazy { LabelAdapter(this) }

    //排序弹框
    private val sortListPop: SortListPopWindow by lazy { SortListPopWindow(this) }

    //材料弹框
    private val materialPop: MaterialSortListPop by lazy { MaterialSortListPop(this) }

    //规格弹框
    private val specialPop: MaterialSortListPop by lazy { MaterialSortListPop(this) }

    //排序类型 0：价格 1：供应商
    private var sortType = 0
    //来自哪个页面 FROM_ORDER_DETAILS：订单详情
    private var intentFrom = ""
    /**
     * Category passed in as the "DATA" extra. Its cate_id_value backs the "全部" tab, and
     * cate_list_value element i backs tab i+1.
     */
    private var data: SortCateBean.DataBean.CateListBean? = null
    /**
     * 2 while the "全部" tab is selected and 3 for any subcategory tab. It goes with the brand,
     * specification and list requests, and onRefresh, onLoadmore and the tab listener unwrap it
     * with !!.
     */
    private var level: Int? = 2
    private var isMaterialDetails = false //材料详情展示权限
    private var isAddCar = false //加入进货单权限
    private var isCar = false //进货单展示权限
    /**
     * Copied from the last list response. onLoadmore sends a request only while it is true.
     */
    private var hasNext = false
    /**
     * Ids of the drawer labels selected at the last confirm. It is null rather than an empty list
     * when nothing is selected, so the request carries null.
     */
    private var labelId: List<String>? = null
    private var labelListBean: LabelListBean? = null
    /**
     * 0 picks the cloud showroom title, "sale_mall" and yunDisplayList. Any other value picks the
     * material shop title, "purchase_mall" and buyDisPlay, and it is also handed to the details
     * page, the cart page and the spec dialog.
     */
    private var fromType = 0
    /**
     * Whether the back-to-top button is currently shown, so its visibility changes only when the
     * scroll crosses the threshold and not on every scroll event.
     */
    private var isMaxHeight = false //滚动到指定高度
    /**
     * Goods of the item tapped last. The spec dialog callback reads it when it builds the cart or
     * order post.
     */
    private var goodsId: String? = null //商品ID

    //商品选择规格弹框
    private val shopSelctDialog by lazy {
        // Built once, on first use, with the goodsId of that moment. Later taps push the current
        // id and fromType through setGoodsId and setFromType before the dialog is shown.
        NewShopSelectDialog(
            this@NewMaterialShopActivity,
            0,
            goodsId,
            fromType
        )
    }
    //输入价格限制
    private val inputFilter: MoneyValueFilter by lazy { MoneyValueFilter() }

    override fun initView() {
        // One filter instance serves both price fields, so the setting made here applies to the
        // min and the max input alike.
        inputFilter.setAheadNum(8)
        findViewById<EditText>(R.id.et_min_price).filters = arrayOf<InputFilter>(inputFilter)
        findViewById<EditText>(R.id.et_max_price).filters = arrayOf<InputFilter>(inputFilter)
        findViewById<ImageView>(R.id.iv_shop_car).visibility = View.VISIBLE
        // SpringView supplies the pull-to-refresh header and the load-more footer. Registering
        // this activity as listener routes those gestures to onRefresh and onLoadmore.
        findViewById<SpringView>(R.id.sv).run {
            header = DefaultHeader(this@NewMaterialShopActivity)
            footer = DefaultFooter(this@NewMaterialShopActivity)
            listener = this@NewMaterialShopActivity
            type = SpringView.Type.FOLLOW
        }
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@NewMaterialShopActivity)
            adapter = mAdapter
            // Nested scrolling is off, so this list does not take part in nested scrolling with
            // its parents. The scroll position of R.id.scroll drives the back-to-top button and
            // the pinned sort bar.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusableInTouchMode = false
        }
        //标签
        findViewById<RecyclerView>(R.id.rv_label_list).run {
            // Two-column grid of attribute labels inside the drawer. Taps there toggle the
            // isSelect flags that the confirm button reads.
            layoutManager = GridLayoutManager(this@NewMaterialShopActivity, 2)
            adapter = labelAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusableInTouchMode = false
        }
    }

    /**
     * Query state for the list. page starts at 1. salePrice is "asc", "desc" or "" for no price
     * order. origin is "directly", "local", "self_operated" or "" for no supplier filter.
     */
    private var page = 1
    private var search = ""
    private var cateId = ""
    private var salePrice = ""
    private var origin = ""
    /**
     * Price order choices. Position 0 means ascending and position 1 descending when sortListPop
     * reports a choice while sortType is 0.
     */
    private val allSortData = ArrayList<SortPopBean>().apply {
        add(SortPopBean(false, "0", "按价格升序"))
        add(SortPopBean(false, "1", "按价格降序"))
    }
    /**
     * Supplier choices. Positions 0, 1 and 2 become origin "directly", "local" and "self_operated"
     * in the sortListPop callback.
     */
    private val supportSortData = ArrayList<SortPopBean>().apply {
        add(SortPopBean(false, "0", "直采供应商"))
        add(SortPopBean(false, "1", "地采供应商"))
        add(SortPopBean(false, "2", "自营商家"))
    }
    /**
     * Filled by sucessBrandList and emptied on each tab change. onRefresh and onLoadmore send the
     * ids of the entries whose isSelect is true.
     */
    private val brandData = ArrayList<SortPopBean>()
    /**
     * Specification entries have a null id, so requests carry the selected entries' text instead.
     */
    private val speciaData = ArrayList<SortPopBean>()
    override fun initData() {
        // INTENT_FROM values checked in this activity are "FROM_ORDER_DETAILS", "FROM_SHOP_CAR"
        // and "FROM_MATERIAL_DETAILS". A missing extra becomes "".
        intentFrom = intent.getStringExtra("INTENT_FROM")?:""
        // May be null. Then cateId stays "" and only the "全部" tab is added.
        data = intent.getSerializableExtra("DATA") as SortCateBean.DataBean.CateListBean?
        fromType = intent.getIntExtra("FROM_TYPE", 0)
        findViewById<TextView>(R.id.tv_title).text = if (fromType == 0) getString(R.string.yun_display) else getString(R.string.material_shop)
        // Of the seven permission flags the callback delivers, only isDetails, isAddCar and isCar
        // are kept. The cart-icon check below reads isCar as it stands right after check().
        ApplicationPermissionUtils.setMaterialShopBack { isDetails, isBuyCar, isSupplierCar, isPriceDetails, isStoke, isAddCar, isCar ->
            this.isAddCar = isAddCar
            this.isMaterialDetails = isDetails
            this.isCar = isCar
        }
        if (fromType == 0) {
            ApplicationPermissionUtils.check("云展厅")
        } else {
            ApplicationPermissionUtils.check("采购商城")
        }
        // When opened from order details, a chosen item goes back to the order instead of the cart
        // (see the dialog callback), so the cart icon and its count are hidden.
        if (intentFrom ==  "FROM_ORDER_DETAILS"){
            findViewById<ImageView>(R.id.iv_shop_car).visibility = View.GONE
            findViewById<TextView>(R.id.tv_car_num).visibility = View.GONE
        }
        if (!isCar) {
            findViewById<ImageView>(R.id.iv_shop_car).visibility = View.GONE
        }
        // Every presenter call below, and the first onRefresh, depend on this assignment, so it
        // has to stay ahead of them.
        presenter = NewMaterialShopPresenter(this)
        cateId = data?.cate_id_value ?: ""
        // The first brand request uses the initial level 2, which matches the "全部" tab selected at
        // start.
        presenter.brandList(cateId, level, if (fromType == 0) "sale_mall" else "purchase_mall")
        // Labels are fetched once with no filter. Later tab changes only clear their selection and
        // never refetch them.
        presenter.getLabelList(null)
        presenter.getSpecification(cateId, 2)
        // Tab 0 is always "全部" for the parent category. Then one tab follows per subcategory, in
        // list order, which the tab listener relies on when it maps position to id.
        findViewById<TabLayout>(R.id.tab).addTab(findViewById<TabLayout>(R.id.tab).newTab().setText("全部"))
        data?.cate_list_value?.forEach {
            findViewById<TabLayout>(R.id.tab).addTab(findViewById<TabLayout>(R.id.tab).newTab().setText(it.cate_name))
        }
        // Loads the first page with the initial, empty filters.
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        // Item type 0 opens the details page, and only when isMaterialDetails allows it. Any other
        // type, null included, opens the spec dialog for the tapped goods.
        mAdapter.itemCallBack { bean, type ->
            goodsId = bean?.goods_id
            if (type != null && type == 0) {
                if (isMaterialDetails) NewMaterilaDetailsActivity.intentActivity(
                    this,
                    intentFrom,
                    goodsId,
                    fromType
                )
            } else {
                shopSelctDialog.setFromType(fromType)
                shopSelctDialog.setGoodsId(goodsId, "")
                shopSelctDialog.initData()
                shopSelctDialog.showShopDialog()
            }
        }
        //购物车
        findViewById<ImageView>(R.id.iv_shop_car).setOnClickListener {
            // When this page was opened from the cart, it posts "FROM_SHOP_CAR" and closes to
            // return there instead of stacking a new cart page. That message also reaches this
            // activity's onEvent, which finishes as well.
            if (intentFrom == "FROM_SHOP_CAR") {
                EventBus.getDefault().post("FROM_SHOP_CAR")
                finish()
            } else ShopCarActivity.intentActivity(this, "FROM_MATERIAL_SHOP", fromType)
        }
        //打开抽屉
        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(Gravity.RIGHT)
        }
        //返回
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            finish()
        }
        //back top
        findViewById<ImageView>(R.id.iv_back_top).setOnClickListener {
            findViewById<MyScrollView>(R.id.scroll).scrollTo(0, 0)
        }
        //All
        findViewById<TextView>(R.id.tv_all_sort).setOnClickListener {
            // Each filter has two buttons, one in the list header and one in the pinned bar
            // cl_sort_top. sortType tells the single shared sortListPop callback whether a choice
            // means price order (0) or supplier (1).
            sortType = 0
            sortListPop.showPop(findViewById<TextView>(R.id.tv_all_sort), allSortData)
            // While the popup is open, the arrow shows the up icon if no price order is chosen,
            // else the selected icon.
            findViewById<ImageView>(R.id.iv_all_sort).setImageResource(if (salePrice.isBlank()) R.mipmap.store_arrows_default_up else R.mipmap.store_arrows_selected)
        }
        //All top
        findViewById<TextView>(R.id.tv_all_sort_top).setOnClickListener {
            sortType = 0
            sortListPop.showPop(
                findViewById<TextView>(R.id.tv_all_sort_top),
                allSortData
            )
            findViewById<ImageView>(R.id.iv_all_sort).setImageResource(if (salePrice.isBlank()) R.mipmap.store_arrows_default_up else R.mipmap.store_arrows_selected)
        }
        //brand
        findViewById<TextView>(R.id.tv_brand).setOnClickListener {
            // Brand data stays empty until sucessBrandList has run for the current category, so a
            // toast replaces an empty popup.
            if (brandData.isEmpty()) {
                showToast(getString(R.string.now_no_data))
                return@setOnClickListener
            }
            materialPop.showPop(
                findViewById<TextView>(R.id.tv_brand)
            )
            findViewById<ImageView>(R.id.iv_brand_sort).setImageResource(if (brand.isEmpty()) R.mipmap.store_arrows_default_up else R.mipmap.store_arrows_selected)
        }
        //brand top
        findViewById<TextView>(R.id.tv_brand_top).setOnClickListener {
            if (brandData.isEmpty()) {
                showToast(getString(R.string.now_no_data))
                return@setOnClickListener
            }
            materialPop.showPop(
                findViewById<TextView>(R.id.tv_brand_top)
            )
            findViewById<ImageView>(R.id.iv_brand_sort_top).setImageResource(if (brand.isEmpty()) R.mipmap.store_arrows_default_up else R.mipmap.store_arrows_selected)
        }
        //Specification
        findViewById<TextView>(R.id.tv_specification).setOnClickListener {
            // Specification data likewise stays empty until sucessSpeciData arrives for the
            // current category.
            if (speciaData.isEmpty()) {
                showToast(getString(R.string.now_no_data))
                return@setOnClickListener
            }
            specialPop.showPop(
                findViewById<TextView>(R.id.tv_specification)
            )
            findViewById<ImageView>(R.id.iv_specification_sort).setImageResource(if (special.isEmpty()) R.mipmap.store_arrows_default_up else R.mipmap.store_arrows_selected)
        }
        //Specification top
        findViewById<TextView>(R.id.tv_specification_top).setOnClickListener {
            if (speciaData.isEmpty()) {
                showToast(getString(R.string.now_no_data))
                return@setOnClickListener
            }
            specialPop.showPop(
                findViewById<TextView>(R.id.tv_specification_top)
            )
            findViewById<ImageView>(R.id.iv_specification_sort_top).setImageResource(if (special.isEmpty()) R.mipmap.store_arrows_default_up else R.mipmap.store_arrows_selected)
        }

        //Support
        findViewById<TextView>(R.id.tv_suport_business).setOnClickListener {
            sortType = 1
            sortListPop.showPop(
                findViewById<TextView>(R.id.tv_suport_business),
                supportSortData
            )
            findViewById<ImageView>(R.id.iv_suport_business_sort).setImageResource(if (origin.isEmpty()) R.mipmap.store_arrows_default_up else R.mipmap.store_arrows_selected)
        }
        //Support
        findViewById<TextView>(R.id.tv_suport_business_top).setOnClickListener {
            sortType = 1
            sortListPop.showPop(
                findViewById<TextView>(R.id.tv_suport_business_top),
                supportSortData
            )
            findViewById<ImageView>(R.id.iv_suport_business_sort_top).setImageResource(if (origin.isEmpty()) R.mipmap.store_arrows_default_up else R.mipmap.store_arrows_selected)
        }
        //重置
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Reset only clears the drawer inputs and label flags. Nothing is reloaded until the
            // confirm button runs onRefresh.
            findViewById<EditText>(R.id.et_max_price).setText("")
            findViewById<EditText>(R.id.et_min_price).setText("")
            labelListBean?.data?.forEach {
                it.isSelect = false
            }
            labelAdapter.notifyDataSetChanged()
        }
        //确认
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.RIGHT)
            //标签
            labelId = labelListBean?.data?.filter { it.isSelect == true }?.let {
                if (it.isEmpty()) null else it.map { it.id }
            }
            onRefresh()
        }
        //搜索
        findViewById<ImageView>(R.id.iv_right_two).setOnClickListener {
            // Opens the search screen for a result. Only RESULT_OK results pass the filter, a
            // missing SEARCH_KEY counts as "", and the subscription is handed to addDisposable.
            addDisposable(
                getAvoidOnResult().startForResult(
                    Intent(
                        this,
                        MaterialSearchActivity::class.java
                    )
                )
                    .filter {
                        it.resultCode == Activity.RESULT_OK
                    }.subscribe {
                        search = it.data.getStringExtra("SEARCH_KEY")?:""
                        onRefresh()
                    }
            )
        }
        // The position meaning depends on sortType. With 0, positions 0 and 1 set ascending or
        // descending price. With 1, positions 0, 1 and 2 set the three supplier origins. Position
        // 2 is handled without checking sortType, since only the supplier list has a third entry.
        // Each choice updates both the header and pinned labels, then reloads.
        sortListPop.sortPopCallBack {
            when (it) {
                0 -> {
                    if (sortType == 0) {
                        salePrice = "asc"
                        findViewById<TextView>(R.id.tv_all_sort).text = "升序"
                        findViewById<TextView>(R.id.tv_all_sort_top).text = "升序"
                        findViewById<TextView>(R.id.tv_all_sort).setTextColor(
                            ContextCompat.getColor(
                                this@NewMaterialShopActivity,
                                R.color.cl_4a90ff
                            )
                        )
                        findViewById<TextView>(R.id.tv_all_sort_top).setTextColor(
                            ContextCompat.getColor(
                                this@NewMaterialShopActivity,
                                R.color.cl_4a90ff
                            )
                        )
                        findViewById<ImageView>(R.id.iv_all_sort).setImageResource(R.mipmap.store_arrows_selected_down)
                        findViewById<ImageView>(R.id.iv_all_sort_top).setImageResource(R.mipmap.store_arrows_selected_down)
                    } else if (sortType == 1) {
                        origin = "directly"
                        findViewById<TextView>(R.id.tv_suport_business).text = "直采"
                        findViewById<TextView>(R.id.tv_suport_business_top).text = "直采"
                        findViewById<TextView>(R.id.tv_suport_business).setTextColor(
                            ContextCompat.getColor(
                                this@NewMaterialShopActivity,
                                R.color.cl_4a90ff
                            )
                        )
                        findViewById<TextView>(R.id.tv_suport_business_top).setTextColor(
                            ContextCompat.getColor(
                                this@NewMaterialShopActivity,
                                R.color.cl_4a90ff
                            )
                        )
                        findViewById<ImageView>(R.id.iv_suport_business_sort).setImageResource(R.mipmap.store_arrows_selected_down)
                        findViewById<ImageView>(R.id.iv_suport_business_sort_top).setImageResource(R.mipmap.store_arrows_selected_down)
                    }
                }
                1 -> {
                    if (sortType == 0) {
                        salePrice = "desc"
                        findViewById<TextView>(R.id.tv_all_sort).text = "降序"
                        findViewById<TextView>(R.id.tv_all_sort_top).text = "降序"
                        findViewById<TextView>(R.id.tv_all_sort).setTextColor(
                            ContextCompat.getColor(
                                this@NewMaterialShopActivity,
                                R.color.cl_4a90ff
                            )
                        )
                        findViewById<TextView>(R.id.tv_all_sort_top).setTextColor(
                            ContextCompat.getColor(
                                this@NewMaterialShopActivity,
                                R.color.cl_4a90ff
                            )
                        )
                        findViewById<ImageView>(R.id.iv_all_sort).setImageResource(R.mipmap.store_arrows_selected_down)
                        findViewById<ImageView>(R.id.iv_all_sort_top).setImageResource(R.mipmap.store_arrows_selected_down)
                    } else if (sortType == 1) {
                        origin = "local"
                        findViewById<TextView>(R.id.tv_suport_business).text = "地采"
                        findViewById<TextView>(R.id.tv_suport_business_top).text = "地采"
                        findViewById<TextView>(R.id.tv_suport_business).setTextColor(
                            ContextCompat.getColor(
                                this@NewMaterialShopActivity,
                                R.color.cl_4a90ff
                            )
                        )
                        findViewById<TextView>(R.id.tv_suport_business_top).setTextColor(
                            ContextCompat.getColor(
                                this@NewMaterialShopActivity,
                                R.color.cl_4a90ff
                            )
                        )
                        findViewById<ImageView>(R.id.iv_suport_business_sort).setImageResource(R.mipmap.store_arrows_selected_down)
                        findViewById<ImageView>(R.id.iv_suport_business_sort_top).setImageResource(R.mipmap.store_arrows_selected_down)
                    }
                }
                2 -> {
                    origin = "self_operated"
                    findViewById<TextView>(R.id.tv_suport_business).text = "自营"
                    findViewById<TextView>(R.id.tv_suport_business_top).text = "自营"
                    findViewById<TextView>(R.id.tv_suport_business).setTextColor(
                        ContextCompat.getColor(
                            this@NewMaterialShopActivity,
                            R.color.cl_4a90ff
                        )
                    )
                    findViewById<TextView>(R.id.tv_suport_business_top).setTextColor(
                        ContextCompat.getColor(
                            this@NewMaterialShopActivity,
                            R.color.cl_4a90ff
                        )
                    )
                    findViewById<ImageView>(R.id.iv_suport_business_sort).setImageResource(R.mipmap.store_arrows_selected_down)
                    findViewById<ImageView>(R.id.iv_suport_business_sort_top).setImageResource(R.mipmap.store_arrows_selected_down)
                }

            }
            onRefresh()
        }
        // On close, the arrows go back to the default icon when nothing is chosen for the active
        // sort type, or to the selected-down icon when something is.
        sortListPop.sortPopDimissCallBack {
            if (sortType == 0) {
                findViewById<ImageView>(R.id.iv_all_sort).setImageResource(if (salePrice.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
                findViewById<ImageView>(R.id.iv_all_sort_top).setImageResource(if (salePrice.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
            } else {
                findViewById<ImageView>(R.id.iv_suport_business_sort).setImageResource(if (origin.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
                findViewById<ImageView>(R.id.iv_suport_business_sort_top).setImageResource(if (origin.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
            }
        }
        // onRefresh runs before the brand caption is rebuilt, but the request reads the isSelect
        // flags of brandData and not this caption. Selected names are joined with no separator:
        // "A" and "B" give "AB".
        materialPop.materialSortCallBack {
            onRefresh()
            brand = ""
            brandData.filter { it.isSelect == true }.map { it.text }?.forEach {
                brand += it
            }
            findViewById<TextView>(R.id.tv_brand).text =
                if (brand.isEmpty()) getString(R.string.brand) else brand
            findViewById<TextView>(R.id.tv_brand_top).text =
                if (brand.isEmpty()) getString(R.string.brand) else brand
            findViewById<TextView>(R.id.tv_brand).setTextColor(if (brand.isEmpty()) ContextCompat.getColor(this, R.color.cl_666666) else ContextCompat.getColor(this, R.color.cl_4a90ff))
            findViewById<TextView>(R.id.tv_brand_top).setTextColor(if (brand.isEmpty()) ContextCompat.getColor(this, R.color.cl_666666) else ContextCompat.getColor(this, R.color.cl_4a90ff))
            findViewById<ImageView>(R.id.iv_brand_sort).setImageResource(if (brand.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
            findViewById<ImageView>(R.id.iv_brand_sort_top).setImageResource(if (brand.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
        }
        //dissmiss
        materialPop.materialSortDimissCallBack {
            // Same rule as the sort popup: on close the arrow reflects whether any brand is
            // selected.
            findViewById<ImageView>(R.id.iv_brand_sort).setImageResource(if (brand.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
            findViewById<ImageView>(R.id.iv_brand_sort_top).setImageResource(if (brand.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
        }
        // Same flow as the brand callback. The request takes the selected specification texts from
        // speciaData, and special only drives the caption, colour and arrow.
        specialPop.materialSortCallBack {
            onRefresh()
            special = ""
            speciaData.filter { it.isSelect == true }.map { it.text }?.forEach {
                special += it
            }
            findViewById<TextView>(R.id.tv_specification).text =
                if (special.isEmpty()) getString(R.string.specification) else special
            findViewById<TextView>(R.id.tv_specification_top).text =
                if (special.isEmpty()) getString(R.string.specification) else special
            findViewById<TextView>(R.id.tv_specification).setTextColor(if (special.isEmpty()) ContextCompat.getColor(this, R.color.cl_666666) else ContextCompat.getColor(this, R.color.cl_4a90ff))
            findViewById<TextView>(R.id.tv_specification_top).setTextColor(if (special.isEmpty()) ContextCompat.getColor(this, R.color.cl_666666) else ContextCompat.getColor(this, R.color.cl_4a90ff))
            findViewById<ImageView>(R.id.iv_specification_sort).setImageResource(if (special.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
            findViewById<ImageView>(R.id.iv_specification_sort_top).setImageResource(if (special.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
        }
        //dissmiss
        specialPop.materialSortDimissCallBack {
            // Arrow reflects whether any specification is selected once the popup closes.
            findViewById<ImageView>(R.id.iv_specification_sort).setImageResource(if (special.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
            findViewById<ImageView>(R.id.iv_specification_sort_top).setImageResource(if (special.isEmpty()) R.mipmap.store_arrows_default else R.mipmap.store_arrows_selected_down)
        }
        //商品选择弹框点击事件
        shopSelctDialog.shopSelectCallBack { type, num, inputNum, price, list, specList, salePrice ->
            if (type == 1) {
                // From order details, the chosen goods go back as an OrderDetailsAddGoodsPostBean
                // with type "1", and an empty attribute list is replaced by a fresh empty list.
                // "SUBCRIBE_BUY_SUCESS" then closes this page, through onEvent and the finish call
                // below it.
                if (intentFrom == "FROM_ORDER_DETAILS") {
                    EventBus.getDefault().post(OrderDetailsAddGoodsPostBean(order_id = null, type = "1", id = null, goods_attr = if (list?.size == 0) listOf() else list, goods_id = goodsId , num = num.toString(), sale_num = price.toString(), goods_list = null))
                    EventBus.getDefault().post("SUBCRIBE_BUY_SUCESS")
                    finish()
                } else {
                    // A quantity of 0 is sent as "1", so 0 gives "1" and 3 gives "3". The
                    // presenter answers through sucessAddShopCar.
                    AddGoodsBean(
                        order_id = null,
                        goods_id = goodsId,
                        num = if (num == 0) "1" else num.toString(),
                        attr_list = list,
                        sale_num = price.toString(),
                        type = fromType
                    )?.run {
                        presenter.addShopCar(this)
                    }
                }
            }
            shopSelctDialog.dismiss()
        }
        //超过该高度显示回到顶部按钮
        var scrollTop = 0
        // Posted so the value is read after layout, when top holds its real value. Screen height
        // minus the scroll view's top is its visible height: a 2000 px screen with top 200 gives
        // 1800, so scrollY 1801 shows the button.
        findViewById<MyScrollView>(R.id.scroll).post {
            scrollTop =
                DisplayUtils.getScreenHeightPixels(this) - findViewById<MyScrollView>(R.id.scroll).top
        }

        // MyScrollView decides when to call these. The activity only shows or hides the pinned
        // copy of the sort bar.
        findViewById<MyScrollView>(R.id.scroll).setOnScrollFixedListener(object :
            OnScrollFixedListener {
            override fun scrollFixedHide() {
                findViewById<ConstraintLayout>(R.id.cl_sort_top).visibility = View.GONE
            }

            override fun scrollFixedShow() {
                findViewById<ConstraintLayout>(R.id.cl_sort_top).visibility = View.VISIBLE
            }
        })

        // The back-to-top button appears only while scrollY is above scrollTop. isMaxHeight limits
        // visibility changes to the moment of crossing.
        findViewById<MyScrollView>(R.id.scroll).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > scrollTop) {
                if (!isMaxHeight) {
                    isMaxHeight = true
                    findViewById<ImageView>(R.id.iv_back_top).visibility = View.VISIBLE
                }
            } else {
                if (isMaxHeight) {
                    isMaxHeight = false
                    findViewById<ImageView>(R.id.iv_back_top).visibility = View.GONE
                }
            }
        })
        //分类切换
        findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            // Switching category resets every filter field, caption and popup selection, and
            // empties brand and specification data. It then requests brands and specifications for
            // the new cateId and level and reloads the list. For example, tab 2 gives
            // cate_list_value[1].cate_id and level 3.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val cateIndex = tab!!.position
                level = if (cateIndex == 0) 2 else 3
                salePrice = ""
                findViewById<EditText>(R.id.et_max_price).setText("")
                findViewById<EditText>(R.id.et_min_price).setText("")
                search = ""
                origin = ""
                labelId = null
                brand = ""
                special = ""
                cateId = ""
                resetUI()
                // Emptied before the new requests, because sucessBrandList and sucessSpeciData
                // only append to these lists.
                brandData.clear()
                speciaData.clear()
                allSortData.forEach {
                    it.isSelect = false
                }
                supportSortData.forEach {
                    it.isSelect = false
                }
                labelListBean?.data?.forEach {
                    it.isSelect = false
                }
                // The !! requires a non-null id for the selected tab; tab 0 uses the parent's
                // cate_id_value.
                cateId = (if (cateIndex == 0) data?.cate_id_value else data?.cate_list_value?.get(
                    cateIndex - 1
                )?.cate_id)!!
                presenter.brandList(
                    cateId,
                    level,
                    if (fromType == 0) "sale_mall" else "purchase_mall"
                )
                presenter.getSpecification(cateId, level!!)
                onRefresh()
            }

        })
    }

    /**
     * Restores the default caption, the grey colour and the default arrow for all four filters in
     * both bars. The caller resets the matching state fields itself.
     */
    private fun resetUI() {
        findViewById<TextView>(R.id.tv_all_sort).text = getString(R.string.composite_sort)
        findViewById<TextView>(R.id.tv_all_sort_top).text = getString(R.string.composite_sort)
        findViewById<TextView>(R.id.tv_brand).text = getString(R.string.brand)
        findViewById<TextView>(R.id.tv_brand_top).text = getString(R.string.brand)
        findViewById<TextView>(R.id.tv_specification).text = getString(R.string.specification)
        findViewById<TextView>(R.id.tv_specification_top).text = getString(R.string.specification)
        findViewById<TextView>(R.id.tv_suport_business).text = getString(R.string.support_business)
        findViewById<TextView>(R.id.tv_suport_business_top).text =
            getString(R.string.support_business)
        findViewById<TextView>(R.id.tv_all_sort).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cl_666666
            )
        )
        findViewById<TextView>(R.id.tv_all_sort_top).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cl_666666
            )
        )
        findViewById<ImageView>(R.id.iv_all_sort).setImageResource(R.mipmap.store_arrows_default)
        findViewById<ImageView>(R.id.iv_all_sort_top).setImageResource(R.mipmap.store_arrows_default)
        findViewById<TextView>(R.id.tv_brand).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cl_666666
            )
        )
        findViewById<TextView>(R.id.tv_brand_top).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cl_666666
            )
        )
        findViewById<ImageView>(R.id.iv_brand_sort).setImageResource(R.mipmap.store_arrows_default)
        findViewById<ImageView>(R.id.iv_brand_sort_top).setImageResource(R.mipmap.store_arrows_default)
        findViewById<TextView>(R.id.tv_specification).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cl_666666
            )
        )
        findViewById<TextView>(R.id.tv_specification_top).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cl_666666
            )
        )
        findViewById<ImageView>(R.id.iv_specification_sort).setImageResource(R.mipmap.store_arrows_default)
        findViewById<ImageView>(R.id.iv_specification_sort_top).setImageResource(R.mipmap.store_arrows_default)

        findViewById<TextView>(R.id.tv_suport_business).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cl_666666
            )
        )
        findViewById<TextView>(R.id.tv_suport_business_top).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cl_666666
            )
        )
        findViewById<ImageView>(R.id.iv_suport_business_sort).setImageResource(R.mipmap.store_arrows_default)
        findViewById<ImageView>(R.id.iv_suport_business_sort_top).setImageResource(R.mipmap.store_arrows_default)
    }

    /**
     * page == 1 tells the adapter to replace its items rather than append. The empty view follows
     * the adapter count after that update.
     */
    override fun sucessMaterialList(materialBean: MaterialBean?) {
        hasNext = materialBean?.data?.isHas_next ?: false
        // The cart count comes back with each page. The badge shows only when isCar is set and the
        // count is not "0", and it stays hidden for the material-details and order-details entry
        // points.
        val cartNum = materialBean?.data?.count_num ?: "0"
        findViewById<TextView>(R.id.tv_car_num).text = cartNum
        if (intentFrom == "FROM_MATERIAL_DETAILS" || intentFrom == "FROM_ORDER_DETAILS") {
            findViewById<TextView>(R.id.tv_car_num).visibility = View.GONE
        }else findViewById<TextView>(R.id.tv_car_num).visibility =
            if (isCar && cartNum.toInt() != 0) View.VISIBLE else View.GONE
        mAdapter.update(materialBean?.data?.goods_list, page == 1)
        findViewById<TextView>(R.id.tv_empty).visibility =
            if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Appends one entry per brand across all groups in the response, using brand_id as id and name
     * as text, then hands the whole list to the brand popup.
     */
    override fun sucessBrandList(brandBean: BrandBean?) {
        brandBean?.data?.forEach { item ->
            item?.value?.forEach {
                brandData.add(SortPopBean(false, it.brand_id, it.name))
            }
        }
        materialPop.setPopData(brandData)
    }

    /**
     * The bean is kept so reset, confirm and tab change can read and clear the isSelect flags of
     * the same label objects the adapter shows.
     */
    override fun sucessLabelListData(labelListBean: LabelListBean?) {
        this.labelListBean = labelListBean
        labelAdapter.update(labelListBean?.data, true)
    }

    /**
     * Each specification string becomes an unselected entry with a null id before the list goes to
     * the popup.
     */
    override fun sucessSpeciData(specificationList: List<String>?) {
        specificationList?.forEach {
            speciaData.add(SortPopBean(false, null, it))
        }
        specialPop.setPopData(speciaData)
    }

    /**
     * After an item is added to the cart, the badge is shown with the returned count without
     * checking isCar. Other screens are told through "ADD_SHOP_CAR_SUCESS".
     */
    override fun sucessAddShopCar(carNum: String?) {
        findViewById<TextView>(R.id.tv_car_num).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_car_num).text = carNum
        showToast(getString(R.string.add_sucess))
        EventBus.getDefault().post("ADD_SHOP_CAR_SUCESS")
    }


    /**
     * Resets page to 1 and collects every filter: selected brand ids, raw price texts (which may
     * be empty), label ids, search, origin, price order and selected specification texts. The page
     * size is 10. The refresh indicator is stopped right after the request is sent, not when the
     * response arrives.
     */
    override fun onRefresh() {
        page = 1
        val brandId = brandData.filter { it.isSelect == true }.map { it.id }
        val minPrice = findViewById<EditText>(R.id.et_min_price).text.toString()
        val maxPrice = findViewById<EditText>(R.id.et_max_price).text.toString()
        val list = speciaData.filter { it.isSelect == true }.map { it.text }
        // This local data shadows the category field of the same name.
        val data = YunDisplayPostBean(
            0,
            brandId,
            cateId,
            "goods",
            1,
            labelId,
            level!!,
            search,
            origin,
            page,
            10,
            minPrice,
            maxPrice,
            salePrice,
            list
        )
        if (fromType == 0) presenter.yunDisplayList(data) else presenter.buyDisPlay(data)
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    /**
     * Captions built from the selected popup entries. Only their emptiness picks captions, colours
     * and arrows, and neither one is sent in a request.
     */
    var special = ""
    var brand = ""

    /**
     * The page number goes up before hasNext is checked. With more data, the same filters are sent
     * for that page, and sucessMaterialList appends because page is then above 1.
     */
    override fun onLoadmore() {
        page++
        if (hasNext) {
            val brandId = brandData.filter { it.isSelect == true }.map { it.id }
            val minPrice = findViewById<EditText>(R.id.et_min_price).text.toString()
            val maxPrice = findViewById<EditText>(R.id.et_max_price).text.toString()
            val list = speciaData.filter { it.isSelect == true }.map { it.text }
            val data = YunDisplayPostBean(
                0,
                brandId,
                cateId,
                "goods",
                1,
                labelId,
                level!!,
                search,
                origin,
                page,
                10,
                minPrice,
                maxPrice,
                salePrice,
                list
            )
            if (fromType == 0) presenter.yunDisplayList(data) else presenter.buyDisPlay(data)
        } else showToast(getString(R.string.no_more_data))
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    /**
     * Registered through setEventBusRegister. Purchase success, a finish request from details and
     * a return-to-cart request close this page. A cart deletion elsewhere reloads page 1, which
     * also refreshes the cart badge.
     */
    @Subscribe
    fun onEvent(msg: String) {
        when (msg) {
            "SUBCRIBE_BUY_SUCESS", "FROM_MATERIAL_DETAILS_FINISH", "FROM_SHOP_CAR" -> {
                finish()
            }
            "SHOPCAR_DELETE_SUCESS" -> onRefresh()
        }
    }

    override fun getLayoutId() = R.layout.activity_new_material_shop

    override fun setEventBusRegister() = true

    companion object {
        /**
         * 打开材料商城
         */
        fun intentActivity(mContext: Context, data: SortCateBean.DataBean.CateListBean?, intentFrom: String?, fromType : Int? = 0) {
            // Bundles the category, entry point and fromType under the keys that initData reads.
            // fromType defaults to 0, the cloud showroom mode.
            val intent = Intent(mContext, NewMaterialShopActivity::class.java)
            intent.apply {
                putExtra("DATA", data as Serializable)
                putExtra("INTENT_FROM", intentFrom)
                putExtra("FROM_TYPE", fromType)
            }
            mContext.startActivity(intent)
        }
    }
}
