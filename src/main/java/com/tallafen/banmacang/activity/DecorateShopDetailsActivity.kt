/*
 * Shows one decoration store's detail page: header photo, logo, scores, tags, address, coupons,
 * service categories and case tabs, plus buttons to follow the store, reserve a service, call,
 * share and navigate. The store id arrives as the STORE_ID extra. initData sends it to the
 * presenter together with the user's saved coordinates. successShopInfo fills the views and caches
 * storeName, storePhone, the shop coordinates, collectId and detailS, which the click handlers
 * read afterwards. The service tabs and the service grid share serverList, serverType, cateId and
 * cateName, which are set when the data loads and again on each tab selection.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DecorateServiceAdapter
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.CollectOptionBean
import com.tallafen.banmacang.bean.Details
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.bean.Server
import com.tallafen.banmacang.bean.ShopDecorateDetailsBean
import com.tallafen.banmacang.bean.ShopDetalisCoupon
import com.tallafen.banmacang.contract.DecorateShopDetailsContract
import com.tallafen.banmacang.fragment.CaseFragment
import com.tallafen.banmacang.fragment.DesignTeamFragment
import com.tallafen.banmacang.fragment.FamousTeamFragment
import com.tallafen.banmacang.fragment.WorkPlaceFragment
import com.tallafen.banmacang.help.APPSettingsHelper
import com.tallafen.banmacang.presenter.DecorateShopDetailsPresenter
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.callPhone
import com.tallafen.banmacang.utils.spanMoneySize
import com.tallafen.banmacang.widget.AddressGuideBottomDialog
import com.tallafen.banmacang.widget.CircleImageView
import com.tallafen.banmacang.widget.CouponBottomDialog
import com.tallafen.banmacang.widget.CustomViewPager
import com.tallafen.banmacang.widget.InviteFriendBottomSheetDialog
import com.tallafen.banmacang.widget.RatingBar
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.share.ShareDataConfig
import com.tallafen.share.ShareManager
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.greenrobot.eventbus.Subscribe

/**
 * The view side of DecorateShopDetailsContract, with the presenter created in initData. Most click
 * handlers use fields that successShopInfo fills, so until the details arrive those fields still
 * hold their empty defaults.
 */
class DecorateShopDetailsActivity : BaseActivity<DecorateShopDetailsContract.DecorateShopDetailsPresenter>(),
    DecorateShopDetailsContract.DecorateShopDetailsView<DecorateShopDetailsContract.DecorateShopDetailsPresenter> {

    /**
     * Whether the user follows this store. It is seeded from the detail data and flipped only by
     * successCollect and successCancelCollect. It decides both how the follow button looks and
     * whether doCollectOption adds or deletes a follow.
     */
    private var isCollect: Boolean = false
    /**
     * Service categories from the detail data, kept so onTabSelected can map a tab position back
     * to its category. It stays null unless a non-empty server_list arrives, and while it is null
     * a tab selection changes nothing.
     */
    private var serverList: List<Server>? = null
    /**
     * Case-tab fragments, in the order their entries appear in case_list. Only entries whose
     * tab_name is one of four known names get a fragment.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val serviceAdapter: DecorateServiceAdapter by lazy { DecorateServiceAdapter(this) }
    /**
     * Code of the selected service category: 1, 2 or 3 for the three known category names, 0 for
     * any other name. It picks the reservation variant in the item callback and is sent as a
     * string to DecorateServiceActivity.
     */
    private var serverType = 1
    /**
     * Id of the selected category, passed on by the look-more button. cateName holds its display
     * name.
     */
    private var cateId = ""
    private var cateName = ""
    private val reserveManagerDialog by lazy { ReserveManagerDialog(this) }
    private val rxPermission by lazy { RxPermissions(this) }
    /**
     * Filled from theme_phone in successShopInfo and dialled by the phone button.
     */
    private var storePhone = ""
    /**
     * Readable from outside but set only here, from the STORE_ID extra; a missing extra becomes an
     * empty string.
     */
    var storeId = ""
        private set
    private var storeName = ""
    private val couponDialog by lazy { CouponBottomDialog(this) }
    /**
     * The user's own saved position, sent with the shop request. These are not the shop's
     * coordinates, which are kept in shopLatitude and shopLongitude.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Id of the follow record, needed to delete the follow. It comes from the detail data and is
     * replaced when a new follow succeeds and returns data.
     */
    private var collectId = ""
    /**
     * Saved user role. The value LOGIN_NOT makes the coupon and follow buttons open LoginActivity
     * instead of acting.
     */
    private var loginType = "LOGIN_NOT"

    companion object {
        @JvmStatic
        fun intentActivity(context: Context, storeId: String?) {
            val intent = Intent(context, DecorateShopDetailsActivity::class.java)
            intent.putExtra("STORE_ID", storeId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_decorate_shop_details
    }

    override fun onResume() {
        super.onResume()
        loginType = SharePreferencesUtil.getString(this, "USER_ROLE") ?: "LOGIN_NOT"
    }

    override fun initView() {
        val loginRole = SharePreferencesUtil.getString(this, "USER_ROLE")
        // A missing role is treated as not logged in. loginType is read again in onResume, so the
        // coupon and follow buttons see a login made on another screen.
        loginType = loginRole ?: "LOGIN_NOT"
        // Shows the service cards in three columns. Nested scrolling is switched off for this
        // list, and setHasFixedSize tells the RecyclerView that content changes will not resize
        // the view itself.
        findViewById<RecyclerView>(R.id.rv_service_list).apply {
            adapter = serviceAdapter
            layoutManager = GridLayoutManager(this@DecorateShopDetailsActivity, 3)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        // Offers two ways to share: a link card that points at a mini program path, or a poster
        // screen built from the cached detailS.
        inviteFriendBottomSheet.setInviteFriendListener(object : InviteFriendBottomSheetDialog.OnInviteFriendListener {

            override fun onFriendLink() {
                val inviteCode = SharePreferencesUtil.getString(
                    mContext,
                    "USER_INVITATION_CODE"
                )
                // Builds the share card from storeName and storeLogo, which successShopInfo
                // cached. The mini program path carries store_id and invitation_code, and a blank
                // saved code is replaced with the literal fans. For example, with storeId 12 and
                // no code the path ends in index?store_id=12&invitation_code=fans.
                val shareDataConfig = ShareDataConfig.Builder()
                    .ShareContent(storeName)
                    .ShareTitle(
                        "我是" + APPSettingsHelper.getUserClient() +
                                "【" + storeName + "】，万千优质商品任你挑选，快快和我联系吧！"
                    )
                    .mShareImageUrl(storeLogo)
                    .isWeiChat(true)
                    .mMinPath(
                        "packageDecoration/pages/shopDetail/index?store_id=" + storeId +
                                "&invitation_code=" + if (StringUtil.isBlank(inviteCode)) "fans" else inviteCode
                    )
                    .Url("http://www.decor-mall.example/")
                    .create()
                val shareManager = ShareManager(mContext, shareDataConfig)
                shareManager.startShare()
            }

            override fun onFriendSave() {
                // Hands detailS and the value 3 to the poster screen. detailS stays null until the
                // shop details have been handled.
                ShopSharePosterActivity.intentActivity(
                    this@DecorateShopDetailsActivity,
                    detailS, 3
                )
            }
        })
    }

    override fun initData() {
        // The user's coordinates, saved elsewhere in the app, go into the shop request next to the
        // store id taken from the launching intent.
        latitude = SharePreferencesUtil.getString(mContext, "latitude")
        longitude = SharePreferencesUtil.getString(mContext, "longitude")
        storeId = intent.getStringExtra("STORE_ID") ?: ""
        presenter = DecorateShopDetailsPresenter(this)
        // Requests the shop details under the keys store_id, latitude and longitude.
        presenter.getShopInfo(
            mapOf(
                "store_id" to storeId,
                "latitude" to latitude,
                "longitude" to longitude
            )
        )
        // Sets up the coupon dialog with the store id and a title before calling loadData. The
        // coupon buttons later only call show on this same lazily created instance.
        couponDialog.setStoreId(storeId)
        couponDialog.setTitle("店铺优惠")
        couponDialog.loadData()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Reuses the lazily built dialog whose listener initView attached, and only updates its
        // title before showing it.
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            inviteFriendBottomSheet.setShareTitle("店铺分享")
            inviteFriendBottomSheet.show()
        }
        findViewById<TextView>(R.id.tv_name).setOnClickListener {
            BusinessCardActivity.intentActivity(this@DecorateShopDetailsActivity, storeId, true)
        }
        // The general reservation uses service type 1, with the store name as both person and
        // service name and no ServerId. The per-item reservations in the adapter callback below
        // differ on these points.
        findViewById<TextView>(R.id.tv_subscribe).setOnClickListener {
            val reserveDataConfig = ReserveDataConfig.Builder()
                .ServiceType(1)
                .Person(storeName)
                .ServiceName(storeName)
                .StoreId(storeId)
                .create()
            reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
            reserveManagerDialog.show()
        }
        // Opens the full service list for the currently selected category. Before any tab
        // selection this is the first category set by successShopInfo. If no categories loaded, it
        // is type 1 with an empty cateId.
        findViewById<TextView>(R.id.tv_look_more).setOnClickListener {
            DecorateServiceActivity.intentActivity(
                this@DecorateShopDetailsActivity,
                serverType.toString(), cateId, storeId, cateName
            )
        }

        // All three coupon entry points behave the same way. A user who is not logged in goes to
        // LoginActivity and the dialog stays closed.
        findViewById<TextView>(R.id.tv_coupon_more).setOnClickListener {
            if (loginType == "LOGIN_NOT") {
                startActivity(LoginActivity::class.java)
                return@setOnClickListener
            }
            couponDialog.show()
        }
        findViewById<TextView>(R.id.tv_coupon_get_1).setOnClickListener {
            if (loginType == "LOGIN_NOT") {
                startActivity(LoginActivity::class.java)
                return@setOnClickListener
            }
            couponDialog.show()
        }

        findViewById<TextView>(R.id.tv_coupon_get_2).setOnClickListener {
            if (loginType == "LOGIN_NOT") {
                startActivity(LoginActivity::class.java)
                return@setOnClickListener
            }
            couponDialog.show()
        }
        couponDialog.couponSuccessCallBack {

        }

        // Applies the same login gate, then doCollectOption decides between following and
        // unfollowing from isCollect.
        findViewById<TextView>(R.id.tv_collect).setOnClickListener {
            if (loginType == "LOGIN_NOT") {
                startActivity(LoginActivity::class.java)
                return@setOnClickListener
            }
            doCollectOption()
        }

        // Calls straight away if the call permissions are already held. Otherwise it requests only
        // the first entry of neededCallPermissions and calls once that is granted. A refusal shows
        // a toast whether or not the rationale flag is set. The subscription is registered through
        // addDisposable.
        findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            if (!PermissionUtils.checkMyPermissions(
                    targetActivity,
                    PermissionUtils.neededCallPermissions
                )
            ) {
                addDisposable(
                    rxPermission.requestEachCombined(
                        PermissionUtils.neededCallPermissions[0]
                    )
                        .subscribe { permission -> // will emit 1 Permission object
                            if (permission.granted) {
                                callPhone(this, storePhone)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                showToast("获取电话权限失败")
                            } else {
                                showToast("获取电话权限失败")
                            }
                        }
                )
            } else {
                callPhone(this, storePhone)
            }
        }
        // An item type of 0 opens a reservation for the tapped service, type 1 opens its detail
        // page, and any other type is ignored. For reservations, serverType picks the ids sent.
        // Type 1 sends ServerId with the store name as the person. Types 2 and 3 use position_name
        // as the person and add project_stakeholder_id, as DesignerId for type 2 and as
        // CraftsmanId for type 3. Category code 0 opens nothing.
        serviceAdapter.itemCallBack { type, dataX ->
            if (type == 0) {
                when (serverType) {
                    1 -> { //装修服务
                        val reserveDataConfig = ReserveDataConfig.Builder()
                            .ServiceType(1)
                            .Person(storeName)
                            .ServerId(dataX?.server_id)
                            .ServiceName(dataX?.server_name)
                            .StoreId(storeId)
                            .create()
                        reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
                        reserveManagerDialog.show()
                    }

                    2 -> {//设计服务
                        val reserveDataConfig = ReserveDataConfig.Builder()
                            .ServiceType(2)
                            .Person(dataX?.position_name)
                            .ServiceName(dataX?.server_name)
                            .DesignerId(dataX?.project_stakeholder_id)
                            .ServerId(dataX?.server_id)
                            .StoreId(storeId)
                            .create()
                        reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
                        reserveManagerDialog.show()
                    }

                    3 -> { //名匠服务
                        val reserveDataConfig = ReserveDataConfig.Builder()
                            .ServiceType(3)
                            .Person(dataX?.position_name)
                            .ServiceName(dataX?.server_name)
                            .ServerId(dataX?.server_id)
                            .CraftsmanId(dataX?.project_stakeholder_id)
                            .StoreId(storeId)
                            .create()
                        reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
                        reserveManagerDialog.show()
                    }

                    else -> {}
                }
            } else if (type == 1) {
                ServiceDetailsActivity.intentActivity(
                    this,
                    dataX?.server_id, serverType
                )
            }
        }
        // Maps the selected tab back into serverList by position, so the tabs must keep the order
        // of server_list, which is the order successShopInfo adds them in. For example, selecting
        // position 1 whose cate_name is 设计服务 sets serverType to 2, tells the adapter, and replaces
        // the grid items with that category's details.
        findViewById<com.android.mytablayout.TabLayout>(R.id.tab_service).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is treated as position 0.
                    val selectPosition = tab?.position ?: 0
                    serverList?.let {
                        cateId = it[selectPosition].cate_id
                        cateName = it[selectPosition].cate_name
                        // Only these three exact category names get a nonzero code; any other name
                        // falls to 0.
                        serverType = when (cateName) {
                            "装修服务" -> {
                                1
                            }

                            "设计服务" -> {
                                2
                            }

                            "名匠服务" -> {
                                3
                            }

                            else -> {
                                0
                            }
                        }
                        serviceAdapter.setServerType(serverType)
                        serviceAdapter.update(it[selectPosition].details, true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        // A choice of 0 calls openGaoDeMap and any other value calls openBaiduMap. Both receive
        // the shop coordinates and address cached by successShopInfo, which are empty strings
        // before the details load.
        addressGuideBottomDialog.mapGuideCallBack {
            if (it == 0) {
                addressGuideBottomDialog.openGaoDeMap(
                    shopLatitude,
                    shopLongitude,
                    addressStr
                )
            } else {
                addressGuideBottomDialog.openBaiduMap(
                    shopLatitude,
                    shopLongitude,
                    addressStr
                )
            }
        }
        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            addressGuideBottomDialog.show()
        }
    }

    /**
     * Draws the follow button from isCollect alone: the filled background with 已关注 when followed,
     * and the outlined background with 关注 otherwise.
     */
    private fun setCollectUi() {
        findViewById<TextView>(R.id.tv_collect).text =
            if (isCollect) "已关注" else "关注"
        findViewById<TextView>(R.id.tv_collect).setBackgroundResource(
            if (isCollect) {
                R.drawable.app_bg_a5_000000_radius_11
            } else {
                R.drawable.app_bg_fff_stroke_a85_000_radius_12
            }
        )
    }

    /**
     * Marks the store as followed and keeps the new collection_id, so a later tap can delete this
     * follow. If the bean or its data is null, the previous collectId stays.
     */
    override fun successCollect(collectOptionBean: CollectOptionBean?) {
        isCollect = true
        collectOptionBean?.let {
            it.data?.let { collectData ->
                collectId = collectData.collection_id
            }
        }
        setCollectUi()
    }

    /**
     * Only clears the flag and redraws the button; collectId is left as it was.
     */
    override fun successCancelCollect() {
        isCollect = false
        setCollectUi()
    }

    /**
     * Posts a follow with collection_type 2 for this store when not followed, and otherwise
     * deletes by collectId. isCollect is not changed here; only the success callbacks flip it and
     * redraw the button.
     */
    private fun doCollectOption() {
        if (!isCollect) {
            presenter.postCollect(mapOf("collection_type" to "2", "store_id" to storeId))
        } else {
            presenter.deleteCollect(collectId)
        }
    }

    /**
     * The whole details object, kept for the poster share.
     */
    private var detailS: Details? = null
    /**
     * The shop's own position and address, used for map navigation and kept apart from the user's
     * latitude and longitude.
     */
    private var shopLatitude: String = ""
    private var shopLongitude: String = ""
    private var storeLogo: String = ""
    private var addressStr: String = ""
    /**
     * Created on first use with mContext. initView attaches its listener, and the share button
     * shows it.
     */
    private val inviteFriendBottomSheet by lazy {
        InviteFriendBottomSheetDialog(mContext)
    }
    /**
     * Created when initListener attaches its map callback. The address text then only shows it.
     */
    private val addressGuideBottomDialog by lazy {
        AddressGuideBottomDialog(this@DecorateShopDetailsActivity, 2)
    }

    /**
     * Builds the coupon condition text from coupon_type. Type 0 gives 满, full_reduction and 可用, so
     * a full_reduction of 100 reads 满100可用. Type 1 gives 无门槛, and any other type gives an empty
     * string.
     */
    private fun getCouponMoneyString(shopDetailsCoupon: ShopDetalisCoupon): String {
        return when (shopDetailsCoupon.coupon_type) {
            "0" -> {
                "满" + shopDetailsCoupon.full_reduction + "可用"
            }

            "1" -> {
                "无门槛"
            }

            else -> ""
        }
    }

    /**
     * Does nothing unless the bean, its data and data.details are all non-null. Otherwise it
     * caches the fields the handlers need, fills the header, scores, tags, address and coupons,
     * and then builds the service tabs and the case pager.
     */
    override fun successShopInfo(shopDecorateDetailsBean: ShopDecorateDetailsBean?) {
        shopDecorateDetailsBean?.let {
            it.data?.let { shopDetailsData ->
                shopDetailsData.details?.let { dataDetails ->
                    shopLatitude = dataDetails.store_latitude
                    shopLongitude = dataDetails.store_longitude

                    storePhone = dataDetails.theme_phone
                    // Follow state and its record id come from the server here, so the button is
                    // correct before any tap.
                    isCollect = dataDetails.collect
                    collectId = dataDetails.collection_id
                    this.storeLogo = dataDetails.store_logo
                    detailS = dataDetails
                    Glide.with(this).load(dataDetails.store_first_photo)
                        .into(findViewById<ImageView>(R.id.iv_img))

                    Glide.with(this)
                        .load(dataDetails.store_logo)
                        .into(findViewById<CircleImageView>(R.id.iv_shop_logo))
                    findViewById<TextView>(R.id.tv_name).text =
                        dataDetails.store_name
                    this.storeName = dataDetails.store_name

                    // For example, a store_score of 4.8 shows as 4.8分. The three sub-scores are
                    // joined with vertical bars.
                    findViewById<TextView>(R.id.tv_grade).text =
                        dataDetails.store_score + "分"
                    findViewById<TextView>(R.id.tv_content).text =
                        "设计" + dataDetails.store_product_score + " | 服务" + dataDetails.store_service_score +
                                " | 施工" + dataDetails.store_delivery_score
                    // The star bar uses store_score as a float, and a null score counts as 0.
                    findViewById<RatingBar>(R.id.rb_grade).setStar((dataDetails.store_score ?: "0").toFloat())
                    val mutableList =
                        dataDetails.business_service?.toMutableList()
                    // Tags are bound only when business_service has items. A null or empty list
                    // leaves the flow layout untouched.
                    if (!mutableList.isNullOrEmpty()) {
                        findViewById<TagFlowLayout>(R.id.tfl_list).adapter =
                            MyTagAdapter(this, mutableList)
                    }

                    findViewById<TextView>(R.id.tv_address).text =
                        dataDetails.store_address
                    addressStr = dataDetails.store_address
                    // distince is shown as received, with a km suffix and no unit conversion.
                    findViewById<TextView>(R.id.tv_distance).text =
                        dataDetails.distince+"km"
                    setCollectUi()
                    // Any category at all makes the service group visible.
                    dataDetails.server_list?.let { server ->
                        if (server.isNotEmpty()) {
                            findViewById<Group>(R.id.group_service).visibility =
                                View.VISIBLE
                        }
                    }
                    // At most two coupons are shown. An empty list leaves both coupon groups
                    // untouched, and one coupon fills slot 1. Two or more fill slot 1 from
                    // coupon[0] and slot 2 from coupon[1] and ignore the rest. Each amount is the
                    // yuan string plus discount_limit, passed to spanMoneySize with 12, and each
                    // remaining count reads 剩余 N 张.
                    dataDetails.coupon_list?.let { coupon ->
                        if (coupon.isEmpty()) {
                            return@let
                        } else if (coupon.size == 1) {
                            findViewById<Group>(R.id.group_coupon_1).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_coupon_money_1).text =
                                spanMoneySize(
                                    this,
                                    getString(R.string.yuan) + coupon[0].discount_limit,
                                    12
                                )
                            findViewById<TextView>(R.id.tv_coupon_limit_1).text =
                                getCouponMoneyString(coupon[0])
                            findViewById<TextView>(R.id.tv_coupon_num_1).text =
                                "剩余" + coupon[0].residue_num + "张"
                        } else {
                            findViewById<Group>(R.id.group_coupon_1).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_coupon_money_1).text =
                                spanMoneySize(
                                    this,
                                    getString(R.string.yuan) + coupon[0].discount_limit,
                                    12
                                )
                            findViewById<TextView>(R.id.tv_coupon_limit_1).text =
                                getCouponMoneyString(coupon[0])
                            findViewById<Group>(R.id.group_coupon_2).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_coupon_money_2).text =
                                spanMoneySize(
                                    this,
                                    getString(R.string.yuan) + coupon[1].discount_limit,
                                    12
                                )
                            findViewById<TextView>(R.id.tv_coupon_limit_2).text =
                                getCouponMoneyString(coupon[1])
                            findViewById<TextView>(R.id.tv_coupon_num_1).text =
                                "剩余" + coupon[0].residue_num + "张"
                            findViewById<TextView>(R.id.tv_coupon_num_2).text =
                                "剩余" + coupon[1].residue_num + "张"
                        }
                    }
                    // Keeps the list for tab selection and starts on the first category: its
                    // cate_id, its type code derived from its name, and its details in the grid.
                    // One tab is added per category in list order, and onTabSelected relies on
                    // that order when it indexes serverList.
                    dataDetails.server_list?.let { serve ->
                        if (serve.isNotEmpty()) {
                            this.serverList = dataDetails.server_list
                            val navigationData = serve
                            cateId = navigationData[0].cate_id
                            serverType = when (navigationData[0].cate_name) {
                                "装修服务" -> {
                                    1
                                }

                                "设计服务" -> {
                                    2
                                }

                                "名匠服务" -> {
                                    3
                                }

                                else -> {
                                    0
                                }
                            }
                            findViewById<Group>(R.id.group_service).visibility =
                                View.VISIBLE
                            for (serverData in serve) {
                                findViewById<com.android.mytablayout.TabLayout>(R.id.tab_service).addTab(
                                    findViewById<com.android.mytablayout.TabLayout>(R.id.tab_service)
                                        .newTab()
                                        .setText(serverData.cate_name)
                                )
                            }
                            serviceAdapter.update(navigationData[0].details, true)
                        }
                    }

                    // Builds one fragment per case entry whose tab_name is one of the four known
                    // names. Each fragment gets the shared pager and its own entry, and entries
                    // with other names are skipped.
                    dataDetails.case_list?.let { case ->
                        if (case.isNotEmpty()) {
                            for (caseData in case) {
                                when (caseData.tab_name) {
                                    "工地" -> {
                                        fragmentList.add(
                                            WorkPlaceFragment(
                                                findViewById<CustomViewPager>(R.id.viewpager),
                                                caseData
                                            )
                                        )
                                    }

                                    "案例" -> {
                                        fragmentList.add(
                                            CaseFragment(
                                                findViewById<CustomViewPager>(R.id.viewpager),
                                                caseData
                                            )
                                        )
                                    }

                                    "名匠团队" -> {
                                        fragmentList.add(
                                            FamousTeamFragment(
                                                findViewById<CustomViewPager>(R.id.viewpager),
                                                caseData
                                            )
                                        )
                                    }

                                    "设计团队" -> {
                                        fragmentList.add(
                                            DesignTeamFragment(
                                                findViewById<CustomViewPager>(R.id.viewpager),
                                                caseData
                                            )
                                        )
                                    }

                                    else -> {
                                    }
                                }
                            }
                            // The titles are collected from every case entry with a known tab
                            // name, in the same order as the fragments.
                            val tabStringList = ArrayList<String>()
                            for (caseCateString in case) {
                                // Skipping exactly the names that the when above ignores keeps the
                                // title count equal to the fragment count.
                                if (caseCateString.tab_name !in arrayOf("工地", "案例", "名匠团队", "设计团队")) continue
                                tabStringList.addAll(
                                    arrayListOf(
                                        caseCateString.tab_name
                                    )
                                )
                            }
                            // The pager adapter takes the fragments and their titles, and the tab
                            // bar then builds its tabs from the pager.
                            findViewById<CustomViewPager>(R.id.viewpager).adapter =
                                FragmentListAdapter(
                                    supportFragmentManager,
                                    fragmentList,
                                    tabStringList.toMutableList()
                                )
                            findViewById<TabLayout>(R.id.tab).setupWithViewPager(
                                findViewById<CustomViewPager>(R.id.viewpager)
                            )
                            findViewById<CustomViewPager>(R.id.viewpager).addOnPageChangeListener(object :
                                ViewPager.OnPageChangeListener{
                                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                                }

                                // On each page change the pager is asked to resetHeight for the
                                // newly selected position.
                                override fun onPageSelected(p0: Int) {
                                    findViewById<CustomViewPager>(R.id.viewpager).resetHeight(p0)
                                }

                                override fun onPageScrollStateChanged(p0: Int) {
                                }

                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns each business_service string into a TextView inflated from
     * app_shop_list_service_layout. It is inflated without a parent, so the layout attributes on
     * the XML root are not applied.
     */
    private class MyTagAdapter(
        val context: Context,
        datas: MutableList<String>?
    ) :
        TagAdapter<String?>(datas) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View? {
            val tv = LayoutInflater.from(context)
                .inflate(R.layout.app_shop_list_service_layout, null) as TextView
            tv.text = t
            return tv
        }
    }

    /**
     * Receives String events through EventBus. Only the exact string ORDER_BACK_HOME_PAGE closes
     * this screen, and any other string is ignored.
     */
    @Subscribe
    fun onEvent(msg: String) {
        if(msg == "ORDER_BACK_HOME_PAGE" ){
            finish()
        }
    }
    /**
     * Returns true for the base class's EventBus setting, which onEvent depends on.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }
}
