/*
 * Shows one service's detail screen with its banner, gift list, description images, store and
 * designer info, and actions to share, book, call and open a map. initData reads the service id
 * and type from the extras that intentActivity writes, creates the presenter and asks it for the
 * details. The presenter answers through successDetailsData, which fills the views and copies ids,
 * names, phone and coordinates into fields. The click listeners read those fields later, so a tap
 * before the data arrives uses their empty-string defaults. The service type from the intent picks
 * the booking branch and which of the designer or category views are visible.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ServiceGiveAdapter
import com.tallafen.banmacang.adapter.ServiceImgAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.bean.ServiceDetailsBean
import com.tallafen.banmacang.bean.ServiceDetailsData
import com.tallafen.banmacang.contract.ServiceDetailsContract
import com.tallafen.banmacang.presenter.ServiceDetailsPresenter
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.callPhone
import com.tallafen.banmacang.widget.AddressGuideBottomDialog
import com.tallafen.banmacang.widget.InviteFriendBottomSheetDialog
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.share.ShareDataConfig
import com.tallafen.share.ShareManager
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_service_details.*
import org.greenrobot.eventbus.EventBus

/**
 *  服务详情
 */
class ServiceDetailsActivity : BaseTitleActivity<ServiceDetailsContract.ServiceDetailsPresenter>(),
    ServiceDetailsContract.ServiceDetailsView<ServiceDetailsContract.ServiceDetailsPresenter> {
    /**
     * Whole response payload, kept so the save-poster action can pass it on; stays null until
     * successDetailsData runs.
     */
    private var serverData: ServiceDetailsData? = null
    private val giveAdapter: ServiceGiveAdapter by lazy { ServiceGiveAdapter(this) }
    private val mAdapter: ServiceImgAdapter by lazy { ServiceImgAdapter(this) }
    private val rxPermission: RxPermissions by lazy { RxPermissions(this) }

    /**
     * Built on first use; initView attaches its link and save callbacks before the share button
     * can show it.
     */
    private val inviteFriendBottomSheet: InviteFriendBottomSheetDialog by lazy {
        InviteFriendBottomSheetDialog(
            mContext
        )
    }
    /**
     * Share content: serverName becomes the title and text, and serverLogo is the first banner
     * image.
     */
    private var serverName: String = ""
    private var serverLogo: String = ""

    /**
     * Filled by successDetailsData and read later by the booking, store and phone listeners.
     */
    private var serverId: String = ""
    private var storeName: String = ""
    private var storeId: String = ""
    private var storePhone: String = ""
    /**
     * Replaced by the intent extra in initData. Values 1, 2 and 3 choose the booking branch, and 1
     * also hides the designer views.
     */
    private var serviceType: Int = 1
    private var designerId: String = ""
    private var designerName: String = ""

    private val reserveManagerDialog: ReserveManagerDialog by lazy { ReserveManagerDialog(this) }

    override fun initView() {
        setHeadTitle("服务详情")
        // Binds each banner URL to its ImageView, stretched with FIT_XY and showing a grey color
        // until Glide finishes loading.
        bga.setAdapter(BGABanner.Adapter<ImageView, String> { _, view, url, _ ->
            view.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(mContext).load(url).placeholder(R.color.cl_f5f5f5).into(view)
        })

        rv_give_list.adapter = giveAdapter
        rv_give_list.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        rv_give_list.isNestedScrollingEnabled = false
        rv_give_list.setHasFixedSize(true)

        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.isNestedScrollingEnabled = false
        rv_list.setHasFixedSize(true)

        inviteFriendBottomSheet.setInviteFriendListener(object :
            InviteFriendBottomSheetDialog.OnInviteFriendListener {
            override fun onFriendLink() {
                // Stored invitation code; when it is blank the share path uses "fans" instead.
                val codeId: String =
                    SharePreferencesUtil.getString(mContext, "USER_INVITATION_CODE")

                // For example, serverId "12", a blank code and type 2 build the mini-program path
                // "packageDecoration/pages/serviceDetail/index?server_id=12&invitation_code=fans&service_type=2".
                val mShareDataConfig = ShareDataConfig.Builder()
                    .ShareContent(serverName)
                    .ShareTitle(serverName  )
                    .mShareImageUrl(serverLogo)
                    .isWeiChat(true)
                    .mMinPath("packageDecoration/pages/serviceDetail/index?server_id="+serverId+"&invitation_code=" + (if (StringUtil.isBlank(codeId)) "fans" else codeId)+"&service_type="+serviceType)
                    .Url("http://www.shop.example/")
                    .create()
                ShareManager(mContext, mShareDataConfig).startShare()
            }

            override fun onFriendSave() {
                // Passes serverData, which is still null if the details have not loaded yet.
                ShopSharePosterActivity.intentActivity(this@ServiceDetailsActivity, serverData, 4)
            }
        })
    }

    override fun initData() {

        // A missing id becomes an empty string and is still sent to the presenter.
        val serviceId: String = intent.getStringExtra(ServiceDetailsActivity.SERVICE_ID) ?: ""
        serviceType = intent.getIntExtra(ServiceDetailsActivity.SERVICE_TYPE, 1)
        // The presenter must exist before the request; its result comes back through
        // successDetailsData.
        presenter = ServiceDetailsPresenter(this)
        presenter.getServiceDetails(serviceId)
    }

    override fun initListener() {
        super.initListener()
        tv_share.setOnClickListener {
            inviteFriendBottomSheet.setShareTitle("服务分享")
            inviteFriendBottomSheet.show()
        }
        //返回首页
        tv_home_page.setOnClickListener {
            // Posts a plain string event so any EventBus subscriber can react before this screen
            // closes.
            EventBus.getDefault().post("ORDER_BACK_HOME_PAGE")
            finish()
        }
        //商家 店铺
        tv_store.setOnClickListener {
            DecorateShopDetailsActivity.intentActivity(this, storeId)
        }
        //预约
        tv_subscribe.setOnClickListener {


            // Type 1 books with the store name as Person and no designer. Type 2 uses the designer
            // name and passes designerId as DesignerId. Type 3 passes the same designerId as
            // CraftsmanId. Any other value does nothing.
            when (serviceType) {
                1 -> {
                    ReserveDataConfig.Builder()
                        .ServiceType(1)
                        .Person(storeName)
                        .ServerId(serverId)
                        .ServiceName(serverName)
                        .StoreId(storeId)
                        .create().run {
                            // The same lazily built dialog is reused, and each tap replaces its
                            // config before showing it.
                            reserveManagerDialog.setReserveDataConfig(this)
                            reserveManagerDialog.show()
                        }
                }
                2 -> {
                    ReserveDataConfig.Builder()
                        .ServiceType(2)
                        .Person(designerName)
                        .ServiceName(serverName)
                        .DesignerId(designerId)
                        .ServerId(serverId)
                        .StoreId(storeId)
                        .create().run {
                            reserveManagerDialog.setReserveDataConfig(this)
                            reserveManagerDialog.show()
                        }
                }
                3 -> {
                    ReserveDataConfig.Builder()
                        .ServiceType(3)
                        .Person(designerName)
                        .ServiceName(serverName)
                        .ServerId(serverId)
                        .CraftsmanId(designerId)
                        .StoreId(storeId)
                        .create().run {
                            reserveManagerDialog.setReserveDataConfig(this)
                            reserveManagerDialog.show()
                        }
                }
            }
        }

        //电话
        iv_phone.setOnClickListener {
            // If the call permissions are not all held, only the first is requested. Granting it
            // dials storePhone, and both denial cases show the same toast.
            if (!PermissionUtils.checkMyPermissions(
                    targetActivity,
                    PermissionUtils.neededCallPermissions
                )
            ) {
                addDisposable(
                    rxPermission.requestEachCombined(PermissionUtils.neededCallPermissions[0])
                        .subscribe { permission ->
                            if (permission.granted) {
                                callPhone(this, storePhone)
                                // All permissions are granted !
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // At least one denied permission without ask never again
                                showToast("获取电话权限失败")
                            } else {
                                // At least one denied permission with ask never again
                                showToast("获取电话权限失败")
                            }
                        }
                )

            } else {

                // Permission already held, so dial straight away.
                callPhone(this, storePhone)
            }
        }

        //地图
        addressGuideBottomDialog.mapGuideCallBack {
            // Index 0 opens the Gaode map and any other index opens Baidu, both using the string
            // coordinates and address from the store data.
            if (it == 0) {
                addressGuideBottomDialog.openGaoDeMap(shopLatitude, shopLongitude, addressStr)
            } else {
                addressGuideBottomDialog.openBaiduMap(shopLatitude, shopLongitude, addressStr)
            }

        }
        tv_address.setOnClickListener {
            addressGuideBottomDialog.show()
        }
    }


    /**
     * Store location for map guidance; stays empty until successDetailsData sets it.
     */
    private var shopLatitude: String = ""
    private var shopLongitude: String = ""
    private var addressStr: String = ""

    private val addressGuideBottomDialog: AddressGuideBottomDialog by lazy {
        AddressGuideBottomDialog(this, 2)
    }

    override fun successDetailsData(serviceDetailsBean: ServiceDetailsBean?) {
        // A null response or null data leaves the screen as it is and shows nothing.
        if (serviceDetailsBean?.data == null) {

        } else {
            // Inside apply, the response data's fields are in scope without a prefix.
            serviceDetailsBean.data?.apply {
                shopLatitude = store_data_dict.store_latitude
                shopLongitude = store_data_dict.store_longitude
                addressStr = store_data_dict.store_address
                serverData = this
                //服务信息
                server_data?.let { it ->
                    if (it.img_list.size > 1) {
                        // Autoplay only when there are two or more images, so one image stays
                        // still.
                        bga.setAutoPlayAble(true)
                    } else {
                        bga.setAutoPlayAble(false)
                    }
                    bga.setData(it.img_list, null)
                    serverId = it.server_id
                    serverName = it.server_name
                    tv_content.text = it.server_name
                    if (!it.img_list.isNullOrEmpty()) {
                        // The first image becomes the share logo; an empty list keeps the previous
                        // value.
                        serverLogo = it.img_list[0]
                    }
                    mAdapter.setDataList(it.desc_img)
                    tv_had_subscribe.text = "已预约${it.order_num}件"
                }

                // The whole gift group hides when there are no gifts.
                group_give.visibility =
                    if (delivery_data.isNullOrEmpty()) View.GONE else View.VISIBLE

                // The scroll hint appears for five or more gifts and is never hidden again here.
                if (delivery_data.size > 4) iv_right_scroll.visibility = View.VISIBLE
                giveAdapter.update(delivery_data)

                // Type 1 hides the designer avatar and name and shows the category label, while
                // types 2 and 3 do the opposite.
                iv_head_img.visibility =
                    if (serviceType == 1) View.GONE else View.VISIBLE
                tv_name.visibility =
                    if (serviceType == 1) View.GONE else View.VISIBLE
                tv_label.visibility =
                    if (serviceType == 1) View.VISIBLE else View.GONE

                // When there is no designer block, designerId and designerName stay empty, and
                // types 2 and 3 book with those empty values.
                designer_worker_data?.let { it ->
                    if (!it.designer_worker_logo.isNullOrEmpty()) {
                        Glide.with(this@ServiceDetailsActivity)
                            .load(it.designer_worker_logo[0])
                            .into(iv_head_img)
                    }
                    tv_name.text = it.designer_worker_name
                    designerId = it.designer_worker_id
                    designerName = it.designer_worker_name
                }

                store_data_dict.let { it ->
                    Glide.with(this@ServiceDetailsActivity)
                        .load(it.store_logo)
                        .into(iv_shop_logo)
                    tv_shop_name.text = it.store_name
                    storeName = it.store_name
                    storeId = it.store_id

                    tv_grade.text = "${it.store_score}分"
                    // The rating bar falls back to 0 stars when the score is null.
                    rb_grade.setStar(it.store_score?.toFloat() ?: 0f)
                    tv_address.text = it.store_address
                    // A null distance is shown as "0km", and "3.2" becomes "3.2km".
                    tv_distance.text = (it.distance.run {
                        if (this == null) {
                            "0"
                        } else {
                            this
                        }
                    }) + "km"


                    tv_label.text = it.cate_name




                    // The number the phone button dials.
                    storePhone = it.company_phone
                }
            }
        }

    }

    override fun setContentView(): Int = R.layout.activity_service_details

    companion object {
        /**
         * Public entry point that writes both extras; a null serverId later reads back as an empty
         * string in initData.
         */
        fun intentActivity(context: Context, serverId: String?, serviceType: Int) {
            Intent(context, ServiceDetailsActivity::class.java).run {
                putExtra(SERVICE_ID, serverId)
                putExtra(SERVICE_TYPE, serviceType)
                context.startActivity(this)
            }
        }

        /**
         * The keys are private, so intents must be built through intentActivity.
         */
        private const val SERVICE_ID: String = "SERVICE_ID"
        private const val SERVICE_TYPE: String = "SERVICE_TYPE"
    }
}
