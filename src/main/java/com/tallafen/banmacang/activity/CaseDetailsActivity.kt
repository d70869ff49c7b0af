/*
 * Shows one decoration case: it reads a scheme id and store id from the launching Intent, asks
 * CaseDetailsPresenter for the case, and fills the header views, a three-column tag grid and an
 * image list when successCaseDetails is called back. That callback also stores the case name,
 * image, designer, case id and VR link in fields that the reserve, share and VR click handlers
 * read later. Until it runs, those fields stay empty strings and caseData stays null.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CaseDetailsAdapter
import com.tallafen.banmacang.adapter.CaseTabAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CaseDetailsBean
import com.tallafen.banmacang.bean.CaseDetailsData
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.bean.TitleValueBean
import com.tallafen.banmacang.contract.CaseDetailsContract
import com.tallafen.banmacang.help.APPSettingsHelper
import com.tallafen.banmacang.presenter.CaseDetailsPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.webview.ComWebActivity
import com.tallafen.banmacang.widget.CircleImageView
import com.tallafen.banmacang.widget.InviteFriendBottomSheetDialog
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.share.ShareDataConfig
import com.tallafen.share.ShareManager
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

/**
 * 案例详情
 */
class CaseDetailsActivity : BaseTitleActivity<CaseDetailsContract.CaseDetailsPresenter>(), CaseDetailsContract.CaseDetailsView<CaseDetailsContract.CaseDetailsPresenter> {

    /**
     * The extra keys written here must match the keys read in initData and by reserveBtnShow. A
     * reserveBtnShow of 0 hides the bottom bar, and any other value keeps it.
     */
    companion object{

        /**
         * @param reserveBtnShow 是否显示预约按钮 1默认显示 0不显示
         */
        fun intentActivity(context: Context,schemeId:String?,storeId:String,reserveBtnShow:Int = 1){
            context.startActivity(Intent(context,CaseDetailsActivity::class.java).apply {
                putExtra("SCHEME_ID",schemeId)
                putExtra("STORE_ID",storeId)
                putExtra("RESERVE_BTN_SHOW_KEY",reserveBtnShow)
            })
        }
    }

    /**
     * Holds the last loaded case and stays null until details arrive, so saving a poster before
     * loading passes null to ShopSharePosterActivity.
     */
    private var caseData:CaseDetailsData? = null

    private val caseTabAdapter:CaseTabAdapter by lazy { CaseTabAdapter(this) }

    private val mAdapter:CaseDetailsAdapter by lazy { CaseDetailsAdapter(this) }

    /**
     * Rows for the three-column tag grid, appended on every successful callback, so a second
     * callback would add a second set of rows.
     */
    private val caseTabData = ArrayList<TitleValueBean>()
    /**
     * The click listeners read these fields when tapped, not when registered, so they pick up
     * whatever successCaseDetails has stored by then.
     */
    private var caseName = ""
    private var caseImg = ""
    private var designName = ""
    private var storeId = ""
    private var caseId = ""
    private var designerId = ""
    private var vrLink = ""

    private val reserveManagerDialog by lazy { ReserveManagerDialog(this) }

    private val inviteFriendBottomSheet by lazy { InviteFriendBottomSheetDialog(mContext) }
    /**
     * Read lazily and defaults to 1 when the extra is missing, matching the default of
     * intentActivity.
     */
    private val reserveBtnShow by lazy { intent.getIntExtra("RESERVE_BTN_SHOW_KEY",1) }

    override fun setContentView(): Int = R.layout.activity_case_details

    override fun initView() {
        setHeadTitle("案例详情")

        // Nested scrolling is turned off so these lists scroll with their parent instead of on
        // their own.
        findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = caseTabAdapter
            layoutManager = GridLayoutManager(this@CaseDetailsActivity,3)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        findViewById<RecyclerView>(R.id.rv_img_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@CaseDetailsActivity)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        // Sharing by link sends the case name, image and a mini-program path with the case id;
        // saving opens the poster screen for caseData with type 5.
        inviteFriendBottomSheet.setInviteFriendListener(object :InviteFriendBottomSheetDialog.OnInviteFriendListener{
            override fun onFriendLink() {
                val invitation_code = SharePreferencesUtil.getString(mContext, "USER_INVITATION_CODE")

                val shareBean = ShareDataConfig.Builder()
                    .ShareContent(caseName)
                    .ShareTitle("我是${APPSettingsHelper.getUserClient()}【$caseId】，万千优质商品任你挑选，快快和我联系吧！")
                    .mShareImageUrl(caseImg)
                    .isWeiChat(true)
                    .mMinPath("packageDecoration/pages/caseDetail/index?case_id=$caseId&invitation_code=${if (StringUtil.isBlank(invitation_code)) "fans" else invitation_code}")
                    .Url("http://www.share-home.example/")
                    .create()

                ShareManager(mContext,shareBean).startShare()
            }

            override fun onFriendSave() {
                ShopSharePosterActivity.intentActivity(this@CaseDetailsActivity,caseData,5)
            }
        })

       // Only an explicit 0 hides the bottom bar, which holds the reserve button.
       if (reserveBtnShow == 0){
           findViewById<ConstraintLayout>(R.id.cl_bottom).visibility = View.GONE
       }
    }

    override fun initData() {
        // A missing scheme id becomes an empty string and is still sent to the presenter.
        val schemeId = intent.getStringExtra("SCHEME_ID") ?:""

        storeId = intent.getStringExtra("STORE_ID") ?: ""

        presenter = CaseDetailsPresenter(this)
        presenter.getCaseDetails(schemeId)
    }

    override fun initListener() {
        super.initListener()

        // The reservation config is built on each tap from the current fields, so tapping before
        // details load sends empty names and ids.
        findViewById<TextView>(R.id.tv_subscribe).setOnClickListener {
            val config =  ReserveDataConfig.Builder()
                .ServiceType(1)
                .Person(designName)
                .ServiceName(caseName)
                .DesignerId(designerId)
                .StoreId(storeId)
                .create()
            reserveManagerDialog.setReserveDataConfig(config)
            reserveManagerDialog.show()
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            inviteFriendBottomSheet.setShareTitle("案例分享")
            inviteFriendBottomSheet.show()
        }

        findViewById<TextView>(R.id.tv_home_page).setOnClickListener {
            // Posts a plain string event for any EventBus subscriber, then closes this screen.
            EventBus.getDefault().post("ORDER_BACK_HOME_PAGE")
            finish()
        }

        findViewById<TextView>(R.id.tv_store).setOnClickListener {
            DecorateShopDetailsActivity.intentActivity(this,storeId)
        }

        findViewById<ImageView>(R.id.iv_vr).setOnClickListener {
             ComWebActivity.intentActivity(this,vrLink)
        }

    }

    /**
     * If the bean or its data is null, nothing on screen changes.
     */
    override fun successCaseDetails(caseDetailsBean: CaseDetailsBean?) {
        caseDetailsBean?.data?.let {data ->
            caseData = data
            Glide.with(this).load(data.case_img).into(findViewById<ImageView>(R.id.iv_img))
            findViewById<TextView>(R.id.tv_name).text = data.case_name
            caseName = data.case_name
            designName = data.position_name
            caseImg = data.case_img
            caseId = data.case_id
            designerId = data.position_id
            vrLink = data.vr_url
            // The VR group shows only for a non-blank URL; null or blank hides it.
            findViewById<Group>(R.id.group_vr).visibility = if (data.vr_url?.isNotBlank() == true) View.VISIBLE else View.GONE
            Glide.with(mContext).load(data.vr_url).into(findViewById<ImageView>(R.id.iv_vr))
            Glide.with(this).load(data.avatar).into(findViewById<CircleImageView>(R.id.iv_person_img))
            findViewById<TextView>(R.id.tv_person_name).text = data.position_name
            findViewById<TextView>(R.id.tv_address).text = data.region_name

            caseTabData.add(TitleValueBean("面积","${data.house_area}m²"))
            caseTabData.add(TitleValueBean("风格",data.case_style_name))
            val room_name = data.template_name
            // Keeps the character before the first "室" plus "室" itself: "3室2厅" has "室" at index 1,
            // so substring(0, 2) gives "3室". If "室" comes first, the start is clamped to 0 and
            // only "室" is kept.
            if (room_name?.isNotBlank() == true && room_name.contains("室")){
                val getIndex = room_name.indexOf("室")
                val sName = room_name.substring((getIndex - 1).coerceAtLeast(0),getIndex + 1)
                caseTabData.add(TitleValueBean("户型",sName))
            }
            caseTabData.add(TitleValueBean("色系",data.case_color_name))
            // The budget gets a "w" suffix, so 12 shows as "12w".
            caseTabData.add(TitleValueBean("报价","${data.decoration_budget}w"))
            caseTabData.add(TitleValueBean("地址","${data.city_name}"))
            // Hands the adapter the whole accumulated list, including rows from any earlier
            // callback.
            caseTabAdapter.setDataList(caseTabData)

            mAdapter.setDataList(data.case_img_list)
        }
    }

}
