/*
 * Shows a store's business card: it loads the card for a store id, fills the header, address and
 * two lists, and offers booking, calling and map navigation from that data. The store id comes
 * from the launch intent or from preferences. initData creates the presenter and requests the
 * card. The presenter answers through successCardData, which caches the name, phone, coordinates
 * and address that the click handlers set up in initListener read later. Until that answer
 * arrives, those cached values are empty strings.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BusinessContentAdapter
import com.tallafen.banmacang.adapter.BusinessServiceAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BusinessCardBean
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.contract.BusinessCardContract
import com.tallafen.banmacang.presenter.BusinessCardPresenter
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.callPhone
import com.tallafen.banmacang.widget.AddressGuideBottomDialog
import com.tallafen.banmacang.widget.CircleImageView
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

class BusinessCardActivity : BaseTitleActivity<BusinessCardContract.BusinessCardPresenter>(),
    BusinessCardContract.BusinessCardView<BusinessCardContract.BusinessCardPresenter> {
    companion object {
        /**
         * Starts the screen for a store. A null shopId makes the screen fall back to the saved
         * store id. The bottom bar is shown only when isNeedTab is true.
         */
        fun intentActivity(context: Context, shopId: String?, isNeedTab: Boolean? = false) {
            context.startActivity(Intent(context, BusinessCardActivity::class.java).apply {
                putExtra("STORE_ID", shopId)
                putExtra("IS_NEED_TAB", isNeedTab)
            })
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_business_card
    }

    /**
     * Both adapters are built lazily on first access, which happens in initView when they are
     * attached, and are filled later by successCardData.
     */
    private val serviceAdaper: BusinessServiceAdapter by lazy {
        BusinessServiceAdapter(this@BusinessCardActivity)
    }

    private val mAdapter: BusinessContentAdapter by lazy {
        BusinessContentAdapter(this@BusinessCardActivity)
    }

    private val reserveManagerDialog: ReserveManagerDialog by lazy {
        ReserveManagerDialog(this)
    }

    private val rxPermission: RxPermissions by lazy {
        RxPermissions(this@BusinessCardActivity)
    }

    /**
     * storeName, storePhone, shopLatitude, shopLongitude and addressStr start empty and are
     * overwritten only when card data arrives, so clicks made before that use empty strings.
     */
    private var storeName: String = ""
    /**
     * The card is loaded for the STORE_ID extra, or else for the store id saved in preferences
     * under USER_STORE_ID, read once on first use.
     */
    private val storeId: String by lazy {
        intent.getStringExtra("STORE_ID") ?: SharePreferencesUtil.getString(this, "USER_STORE_ID")
    }



    private var storePhone: String = ""
    private var shopLatitude: String = ""
    private var shopLongitude: String = ""
    private var addressStr: String = ""
    private val addressGuideBottomDialog: AddressGuideBottomDialog by lazy {
        AddressGuideBottomDialog(this@BusinessCardActivity, 2)
    }

    override fun initView() {
        setHeadTitle("企业名片")
        with(findViewById<RecyclerView>(R.id.rv_service_list)) {
            adapter = serviceAdaper
            // Services are laid out three per row.
            layoutManager = GridLayoutManager(this@BusinessCardActivity, 3)
            // Nested scrolling is turned off for both lists, so they do not join in nested
            // scrolling with a scrolling parent.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        with(findViewById<RecyclerView>(R.id.rv_content_list)) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@BusinessCardActivity)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    override fun initData() {
        // A missing IS_NEED_TAB extra reads as false, which hides the bottom bar.
        val isNeedTab = intent.getBooleanExtra("IS_NEED_TAB", false)
        findViewById<ConstraintLayout>(R.id.cl_bottom).visibility = if (isNeedTab) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The presenter must exist before the request. This line also first reads storeId, so the
        // lazy id is fixed here.
        presenter = BusinessCardPresenter(this)
        presenter.getBusinessCard(storeId)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_subscribe).setOnClickListener {
            // The config is rebuilt on every tap, so it always carries the latest storeName. That
            // name is used both as the person and as the service name.
            reserveManagerDialog.setReserveDataConfig(ReserveDataConfig.Builder()
                .ServiceType(1)
                .Person(
                    storeName
                )
                .ServiceName(storeName)
                .StoreId(storeId)
                .create())
            reserveManagerDialog.show()
        }
        findViewById<TextView>(R.id.tv_contract).setOnClickListener {
            // When the call permissions are already held, the call is placed at once. Otherwise
            // only the first permission in the list is requested.
            if (!PermissionUtils.checkMyPermissions(getTargetActivity(),
                    PermissionUtils.neededCallPermissions)
            ) {
                // requestEachCombined emits one combined result. The subscription is registered
                // through addDisposable rather than kept here.
                addDisposable(rxPermission.requestEachCombined(PermissionUtils.neededCallPermissions[0])
                    .subscribe { permission ->
                        if (permission.granted) {
                            // storePhone is read when the grant arrives, not when the button was
                            // tapped.
                            callPhone(this@BusinessCardActivity, storePhone)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast("获取电话权限失败")
                        } else {
                            showToast("获取电话权限失败")
                        }
                    })
            } else {
                callPhone(this@BusinessCardActivity, storePhone)
            }
        }

        // 0 opens AMap navigation, anything else opens Baidu Map
        addressGuideBottomDialog.mapGuideCallBack {
            if (it == 0) {
                addressGuideBottomDialog.openGaoDeMap(shopLatitude, shopLongitude, addressStr)
            } else {
                addressGuideBottomDialog.openBaiduMap(shopLatitude, shopLongitude, addressStr)
            }
        }
        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            addressGuideBottomDialog.show()
        }
    }

    /**
     * Does nothing when the bean or its data is null. Otherwise it both updates the views and
     * caches the values that later clicks use.
     */
    override fun successCardData(mData: BusinessCardBean?) {
        mData?.apply {
            data?.apply {
                findViewById<TextView>(R.id.tv_address).text = company_address
                this@BusinessCardActivity.addressStr = company_address

                this@BusinessCardActivity.shopLatitude = store_latitude
                this@BusinessCardActivity.shopLongitude = store_longitude

                val storeCardData = store_card_data
                this@BusinessCardActivity.storeName = store_name
                this@BusinessCardActivity.storePhone= company_phone

                // The header image comes from the nested store_card_data, while the logo comes
                // from the top level of the data.
                Glide.with(this@BusinessCardActivity).load(storeCardData.head_img_url)
                    .into(findViewById<ImageView>(R.id.iv_img))
                Glide.with(this@BusinessCardActivity).load(store_logo)
                    .into(findViewById<CircleImageView>(R.id.iv_shop_logo))
                findViewById<TextView>(R.id.tv_name).text = store_name
                // Each call hands a whole list to its adapter.
                serviceAdaper.setDataList(store_server_data)
                mAdapter.setDataList(store_model_data)
            }
        }
    }

}
