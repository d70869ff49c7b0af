/*
 * Shows the details of one construction site, loaded by ID through a presenter, and offers
 * reserve, share, call and store actions for it. intentActivity puts the site ID and a
 * reserve-button flag into the Intent. initData reads the ID and asks WorkPlaceDetailsPresenter
 * for the details, and the presenter answers through successDetailsData. That callback fills the
 * header text, the five-stage progress bar and the live list. It also stores the site, store and
 * designer fields that the click listeners in initListener read later, so until it runs those
 * listeners work with empty strings.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.WorkPlaceDetailsAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.bean.WorkPlaceDetailsBean
import com.tallafen.banmacang.contract.WorkPlaceDetailsContract
import com.tallafen.banmacang.help.APPSettingsHelper
import com.tallafen.banmacang.presenter.WorkPlaceDetailsPresenter
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.callPhone
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.banmacang.widget.scroll.OnScrollListener
import com.tallafen.share.ShareDataConfig
import com.tallafen.share.ShareManager
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_work_place_details.*

/**
*   描述 : 工地详情
*/
class WorkPlaceDetailsActivity : BaseActivity<WorkPlaceDetailsContract.WorkPlaceDetailsPresenter>(), WorkPlaceDetailsContract.WorkPlaceDetailsView<WorkPlaceDetailsContract.WorkPlaceDetailsPresenter> {

    companion object {
        /**
         * reserveBtnShow defaults to 1. Only a value of exactly 0 hides the bottom bar in
         * initView.
         */
        fun intentActivity(context: Context, siteId: String?, reserveBtnShow: Int = 1) {
            val intent = Intent(context, WorkPlaceDetailsActivity::class.java)
            intent.putExtra("SITE_ID", siteId)
            intent.putExtra("RESERVE_BTN_SHOW_KEY", reserveBtnShow)
            context.startActivity(intent)
        }
    }

    private val mAdapter by lazy { WorkPlaceDetailsAdapter(this) }
    private val reserveManagerDialog by lazy { ReserveManagerDialog(this) }
    // These fields start as empty strings and are only overwritten in successDetailsData. The
    // subscribe, share, call and store listeners read whatever value they hold when they are
    // clicked.
    private var siteName = ""
    private var designName = ""
    private var storeName = ""
    private var storeId = ""
    private var siteId = ""
    private var designerId = ""
    private var storePhone = ""
    private val rxPermission by lazy { RxPermissions(this) }
    // Read from the Intent on first access. It falls back to 1 when the extra is missing, so the
    // bottom bar stays visible by default.
    private val reserveBtnShow by lazy { intent.getIntExtra("RESERVE_BTN_SHOW_KEY", 1) }

    override fun getLayoutId(): Int = R.layout.activity_work_place_details

    override fun initView() {
        tv_title.setTextColor(ContextCompat.getColor(this, R.color.cl_FFFFFF))
        rv_list.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@WorkPlaceDetailsActivity)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        // The title bar switches between two looks: opaque white with grey icons and dark text, or
        // a partly transparent background with white icons and white text.
        myscroll.setOnScrollListener(object : OnScrollListener {
            override fun scrollMaxHeight() {
                cl_title.setBackgroundColor(Color.argb(255, 255, 255, 255))
                iv_back.setImageResource(R.mipmap.ic_business_arrow_grey)
                iv_share.setImageResource(R.mipmap.ic_shop_details_share)
                tv_title.setTextColor(ContextCompat.getColor(this@WorkPlaceDetailsActivity, R.color.a85_D9000000))
            }

            // The alpha is truncated by toInt, so 127.9 becomes a background alpha of 127.
            override fun scrollMinHeight(alpha: Float) {
                cl_title.setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
                iv_back.setImageResource(R.drawable.picture_icon_back)
                iv_share.setImageResource(R.mipmap.ic_design_share)
                tv_title.setTextColor(ContextCompat.getColor(this@WorkPlaceDetailsActivity, R.color.cl_FFFFFF))
            }

            override fun getViewHeight(): Int = 65
        })
        // Any value other than 0, including the default 1, leaves cl_bottom visible.
        if (reserveBtnShow == 0){
            cl_bottom.visibility = View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        tv_subscribe.setOnClickListener {
            // The dialog is configured from the designer, site, designer ID and store ID captured
            // in successDetailsData. It is built again on each click, so it always uses the latest
            // values.
            val reserveDataConfig = ReserveDataConfig.Builder()
                .ServiceType(1)
                .Person(designName)
                .ServiceName(siteName)
                .DesignerId(designerId)
                .StoreId(storeId)
                .create()
            reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
            reserveManagerDialog.show()
        }
        iv_share.setOnClickListener {
            // If the saved invitation code is blank, the mini-program path uses "fans" in its
            // place, giving for example invitation_code=fans.
            val code = SharePreferencesUtil.getString(mContext, "USER_INVITATION_CODE")
            val shareDataConfig = ShareDataConfig.Builder()
                .ShareContent(siteName)
                .ShareTitle("我是${APPSettingsHelper.getUserClient()}【${storeName}】，万千优质商品任你挑选，快快和我联系吧！")
                .mShareImageUrl(R.mipmap.ic_work_share)
                .isWeiChat(true)
                .mMinPath("packageDecoration/pages/buildingDetail/index?site_id=${siteId}&invitation_code=${if (StringUtil.isBlank(code)) "fans" else code}")
                .Url("http://www.app-site.example/")
                .create()
            ShareManager(mContext, shareDataConfig).startShare()
        }
        tv_contract.setOnClickListener {
            // When the call permissions are already held, the call is placed at once. Otherwise
            // only the first permission in neededCallPermissions is requested, and the call waits
            // for the result.
            if (PermissionUtils.checkMyPermissions(targetActivity, PermissionUtils.neededCallPermissions))
                callPhone(this,storePhone)
            else {
                // The subscription is registered through addDisposable, which ties it to the base
                // activity's disposable handling.
                addDisposable(rxPermission.requestEachCombined(PermissionUtils.neededCallPermissions[0])
                        .subscribe { permission ->
                            if (permission.granted) { //同意
                                callPhone(this,storePhone)
                            } else if (permission.shouldShowRequestPermissionRationale) { //拒绝
                                showToast("获取电话权限失败")
                            } else { //禁止获取
                                showToast("获取电话权限失败")
                            }
                        })
            }

        }
        tv_shop.setOnClickListener {
            DecorateShopDetailsActivity.intentActivity(this, storeId)
        }
        iv_back.setOnClickListener { finish() }
    }

    override fun initData() {
        // This local siteId shadows the field of the same name. A missing extra sends an empty
        // string to the presenter.
        val siteId = intent.getStringExtra("SITE_ID") ?: ""
        // The presenter has to be assigned before getWorkPlaceDetails is called, because its
        // result comes back to this view.
        presenter = WorkPlaceDetailsPresenter(this)
        presenter.getWorkPlaceDetails(siteId)
    }

    override fun successDetailsData(workPlaceDetailsBean: WorkPlaceDetailsBean?) {
        workPlaceDetailsBean?.run { //返回数据不为空
            // A null response or null data exits the block early, which leaves the stored fields
            // and all views unchanged.
            val data = this.data ?: return@run
            val siteData = data.site_data
            storePhone = siteData.store_phone
            storeId = siteData.store_id
            siteName = siteData.site_name
            storeName = siteData.store_name
            siteId = siteData.site_id
            designerId = siteData.principal
            designName = siteData.principal_name
            //直播标题
            tv_name.text = "${siteData.site_name}直播"
            //直播信息
            tv_content.text = "${siteData.house_type_name} | ${siteData.house_area}m² | ¥${siteData.decorate_budget}w"
            //进度
            iv_oval_1.setImageResource(if (siteData.site_status >= 1) R.mipmap.stage_selected else R.mipmap.stage_default)
            iv_oval_2.setImageResource(if (siteData.site_status >= 2) R.mipmap.stage_selected else R.mipmap.stage_default)
            iv_oval_3.setImageResource(if (siteData.site_status >= 3) R.mipmap.stage_selected else R.mipmap.stage_default)
            iv_oval_4.setImageResource(if (siteData.site_status >= 4) R.mipmap.stage_selected else R.mipmap.stage_default)
            iv_oval_5.setImageResource(if (siteData.site_status >= 5) R.mipmap.stage_selected else R.mipmap.stage_default)
            view_line_1.setBackgroundResource(if (siteData.site_status > 1) R.color.cl_FFFFFF else R.color.a30_4Dffffff)
            view_line_2.setBackgroundResource(if (siteData.site_status > 2) R.color.cl_FFFFFF else R.color.a30_4Dffffff)
            view_line_3.setBackgroundResource(if (siteData.site_status > 3) R.color.cl_FFFFFF else R.color.a30_4Dffffff)
            view_line_4.setBackgroundResource(if (siteData.site_status > 4) R.color.cl_FFFFFF else R.color.a30_4Dffffff)
            //直播列表
            mAdapter.setDataList(data.site_live_data)
            // The empty view appears when site_live_data is either null or empty, and is hidden
            // otherwise.
            ll_empty.visibility = if (data.site_live_data?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }
    }



}
