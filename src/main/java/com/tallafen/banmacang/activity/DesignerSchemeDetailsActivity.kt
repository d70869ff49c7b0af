/*
 * Shows one design scheme's details, its comment list, a like toggle, comment posting, store
 * reservation, sharing and a VR link. initData asks the presenter for the details and the first
 * comments, and the contract's success callbacks fill the views and adapters. Listeners set in
 * initListener rely on decorateSchemeDetailsData, which is assigned only by
 * designerSchemeDetailsSuccess, so they check isInitialized first. A successful like sets
 * markRefresh, which becomes RESULT_OK when the screen is left by the back key or goBack.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.DecorateCommentBean
import com.tallafen.banmacang.bean.DecorateSchemeDetailsBean
import com.tallafen.banmacang.bean.DecorateSchemeDetailsData
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.contract.DesignerSchemeDetailsContract
import com.tallafen.banmacang.presenter.DesignerSchemeDetailsPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.webview.ComWebActivity
import com.tallafen.banmacang.widget.CommentContentDialog
import com.tallafen.banmacang.widget.InviteFriendBottomSheetDialog
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.share.ShareDataConfig
import com.tallafen.share.ShareManager
import com.zaldetra.cloud.room.adapter.DesignSchemeDetailsCommentAdapter
import com.zaldetra.cloud.room.adapter.DesignSchemeDetailsImageAdapter
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_designer_scheme_details.*

class DesignerSchemeDetailsActivity:BaseTitleActivity<DesignerSchemeDetailsContract.DesignerSchemeDetailsPresenter>(),DesignerSchemeDetailsContract.DesignerSchemeDetailsView<DesignerSchemeDetailsContract.DesignerSchemeDetailsPresenter> {
    private val designSchemeDetailsImageAdapter :DesignSchemeDetailsImageAdapter by lazy{
        DesignSchemeDetailsImageAdapter(mContext)
    }
    private val designSchemeDetailsCommentAdapter :DesignSchemeDetailsCommentAdapter by lazy{
        DesignSchemeDetailsCommentAdapter(mContext)
    }
    private val inviteFriendBottomSheet:InviteFriendBottomSheetDialog by lazy {
        InviteFriendBottomSheetDialog(mContext)
    }
    private val commentContentDialog:CommentContentDialog by lazy {
        CommentContentDialog(mContext)
    }
    private val reserveManagerDialog:ReserveManagerDialog by lazy {
        ReserveManagerDialog(this)
    }
    // Counters are seeded from the server strings in designerSchemeDetailsSuccess and then changed
    // locally after a like or comment succeeds, so the details are never fetched again.
    private var likeNum :Int = 0
    private var commentNum:Int = 0
    override fun initView() {
        setHeadTitle("方案详情")
        rv_scheme_details_img_list.layoutManager = LinearLayoutManager(this)
        rv_scheme_details_img_list.adapter = designSchemeDetailsImageAdapter
        rv_designer_scheme_comment.layoutManager = LinearLayoutManager(this)
        rv_designer_scheme_comment.adapter = designSchemeDetailsCommentAdapter
        // reserveBtnShow defaults to 1, so only an explicit 0 from the caller hides the reserve
        // button and its group. intentActivityResult never writes this extra, so screens it opens
        // keep them shown.
        if (reserveBtnShow == 0){
            tv_scheme_details_shop_reserve.visibility = View.GONE
            group_designer_scheme_btn.visibility = View.GONE
        }

    }

    override fun setContentView(): Int = R.layout.activity_designer_scheme_details

    // Read lazily on first use in initData, which is when the intent extras are consulted.
    private val schemeId by lazy {
        intent.getStringExtra("SCHEME_ID")?:""
    }

    override fun initData() {
        presenter = DesignerSchemeDetailsPresenter(this)
        presenter.getDesignerSchemeDetails(schemeId)
        // The boolean reaches the comment adapter inverted through schemeCommentSuccess. false is
        // used for this first load and for the reload after posting a comment, and true for the
        // "all" click.
        presenter.getSchemeComment(schemeId,false)
    }

    override fun initListener() {
        tv_designer_scheme_comment_all.setOnClickListener {
            // The presenter's page state is changed before the paged request is made.
            presenter.addPageStr()
            presenter.getSchemeComment(schemeId,true)
        }
        tv_scheme_details_shop_reserve.setOnClickListener{
            // Taps that come before the details arrive are ignored, because the reservation config
            // is built from that data.
            if (!::decorateSchemeDetailsData.isInitialized) return@setOnClickListener
            // The config is built on the first tap and reused on later ones. position_name serves
            // as both service name and person, and the service type is fixed at 2.
            if (!::reserveDataConfig.isInitialized){
                reserveDataConfig = ReserveDataConfig.Builder()
                    .StoreId(decorateSchemeDetailsData.store_id).ServiceType(2)
                    .ServiceName(decorateSchemeDetailsData.position_name).Person(decorateSchemeDetailsData.position_name).DesignerId(decorateSchemeDetailsData.position_id)
                    .ServerId(schemeId).create()
            }
            reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
            reserveManagerDialog.show()
        }
        tv_designer_scheme_comment_btn.setOnClickListener{
            commentContentDialog.show()

        }
        iv_vr_scheme_details.setOnClickListener{
            // vrLinkUrl is set only when the details carry a non-blank vr_link, which is the same
            // case that makes group_designer_scheme visible.
            ComWebActivity.intentActivity(this,vrLinkUrl)
        }
        iv_designer_scheme_like.setOnClickListener {
            // selectType 0 sends 1, and any other value sends 0. The icon and count change only in
            // decorateSupportedSuccess, not here.
            presenter.putDecorateSupported(schemeId,if(selectType == 0) 1 else 0)
        }
        // Text from the comment dialog goes to the presenter together with the scheme id.
        commentContentDialog.commentContentCallBack{
            presenter.postDecorateCommentAdd(schemeId,it)
        }
        tv_scheme_details_share.setOnClickListener{
            inviteFriendBottomSheet.show()
        }
        // The title is set once and shared by both share buttons, because they open the same
        // sheet.
        inviteFriendBottomSheet.setShareTitle("方案分享")
        iv_designer_scheme_share.setOnClickListener {
            inviteFriendBottomSheet.show()
        }
        inviteFriendBottomSheet.setInviteFriendListener(object :InviteFriendBottomSheetDialog.OnInviteFriendListener{
            override fun onFriendLink() {
                // The qualified this is needed inside the anonymous listener. Sharing does nothing
                // until the details have loaded.
                if (!this@DesignerSchemeDetailsActivity::decorateSchemeDetailsData.isInitialized) return
                // A blank invitation code is replaced by "fans" in the mini-program path, which
                // also carries scheme_id. The image URL gets OSS resize parameters for a filled
                // 100×100 thumbnail.
                val invitationCode = SharePreferencesUtil.getString(mContext,
                    "USER_INVITATION_CODE")
                val shareDataConfig  = ShareDataConfig
                    .Builder()
                    .ShareContent(decorateSchemeDetailsData.scheme_name)
                    .ShareTitle(decorateSchemeDetailsData.scheme_name)
                    .mShareImageUrl("${decorateSchemeDetailsData.desc_img}?x-oss-process=image/resize,m_fill,h_100,w_100")
                    .isWeiChat(true)
                    .mMinPath("packageDecoration/pages/planDetails/index?invitation_code=${if (StringUtil.isBlank(invitationCode))"fans" else invitationCode}&scheme_id=${schemeId}")
                    .Url("http://www.app-share.example/").create()
                val shareManager = ShareManager(mContext,shareDataConfig)
                shareManager.startShare()
            }

            override fun onFriendSave() {
            }

        })
    }

    private var vrLinkUrl = ""
    private var selectType = 0

    private var storeId = ""

    private lateinit var reserveDataConfig:ReserveDataConfig

    private lateinit var decorateSchemeDetailsData:DecorateSchemeDetailsData
    override fun designerSchemeDetailsSuccess(decorateSchemeDetailsBean: DecorateSchemeDetailsBean
    ) {
        // Kept for the reserve and share listeners, which read it later.
        val data = decorateSchemeDetailsBean.data
        decorateSchemeDetailsData = data
        Glide.with(mContext).load(data.desc_img).into(iv_scheme_details_img)
        tv_scheme_details_name.text = data.scheme_name
        Glide.with(mContext).load(data.avatar).into(iv_scheme_details_person_img)
        tv_scheme_details_person_name.text = data.position_name
        // The area gets an m² suffix, and style and color are joined by a full-width bar.
        tv_scheme_details_area.text = "${data.scheme_area}m²"
        tv_scheme_details_style_title.text = "${data.scheme_style}｜${data.scheme_color}"
        tv_scheme_details_area_family.text = data.template_name
        // The VR cover reuses desc_img, and the group is only revealed here and never hidden
        // again.
        if(data.vr_link.isNotBlank()){
            group_designer_scheme.visibility = View.VISIBLE
            Glide.with(mContext).load(data.desc_img).into(iv_vr_scheme_details)
            vrLinkUrl = data.vr_link
        }
        designSchemeDetailsImageAdapter.update(data.space_img)
         Glide.with(mContext).load(data.avatar).into(cv_scheme_details_shop_avatar)
        cv_scheme_details_shop_name.text = data.position_name
        cv_scheme_details_shop_address.text = data.position_area
         // num_is_like is text that is parsed with toInt, so non-numeric text throws here. The
         // same applies to num_remark below.
         likeNum = data.num_is_like.toInt()
        tv_designer_scheme_like.text = data.num_is_like
        commentNum = data.num_remark.toInt()
        tv_designer_scheme_comment.text = data.num_remark

        // Only 0 and 1 change the icon, but any value is copied into selectType. For example,
        // is_like 1 with num_is_like "5" shows the selected icon, and a tap then sends 0.
        when(data.is_like){
            0-> {
                iv_designer_scheme_like.setImageResource(R.mipmap.ic_case_like)
            }
            1->{
                iv_designer_scheme_like.setImageResource(R.mipmap.ic_case_like_selected)
            }
        }
        selectType = data.is_like
    }

    override fun schemeCommentSuccess(decorateCommentBean: DecorateCommentBean, isPage: Boolean) {
        val data = decorateCommentBean.data
        designSchemeDetailsCommentAdapter.update(data.comment_list,!isPage)
    }
    override fun decorateSupportedSuccess() {
        // Marks that the caller should reload once this screen closes.
        markRefresh = true
        initLikeView()
    }

    // Flips the icon and count from the current state. Continuing the example, state 1 with
    // likeNum 5 becomes state 0 and shows "4". Any state other than 0 or 1 changes nothing.
    private fun initLikeView() {
        when (selectType) {
            0 -> {
                iv_designer_scheme_like.setImageResource(R.mipmap.ic_case_like_selected)
                selectType = 1
                tv_designer_scheme_like.text = "${++likeNum}"

            }
            1 -> {
                iv_designer_scheme_like.setImageResource(R.mipmap.ic_case_like)
                selectType = 0
                tv_designer_scheme_like.text = "${--likeNum}"
            }
        }
    }

    // Reloads the first comment page and raises the shown count by one locally.
    override fun decorateCommentAddSuccess() {
        ToastUtils.showCenter(this,"评论成功")
        presenter.getSchemeComment(schemeId,false)
        tv_designer_scheme_comment.text = "${++commentNum}"
    }
    private var markRefresh = false

    // Only ACTION_DOWN of the back key is intercepted. It sets the result, finishes, and returns
    // false, and every other event goes to super.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    setResultOk()
                    finish()
                    return false
                }
            }
            else -> {
            }
        }
        return super.dispatchKeyEvent(event)
    }

    // RESULT_OK is set only after a like changed during this visit; otherwise no result is set
    // here.
    private fun setResultOk() {
        if (markRefresh) {
            setResult(Activity.RESULT_OK)
        }
    }

    // The title-bar back path reports the result in the same way as the back key.
    override fun goBack() {
        setResultOk()
        super.goBack()
    }


    private val reserveBtnShow by lazy {
        intent.getIntExtra("RESERVE_BTN_SHOW_KEY",1)
    }

    companion object{
        /**
         * Starts the screen with startActivity, so the caller receives no result. The default of 1
         * keeps the reserve button visible.
         */
        fun intentActivity(context: Context,schemeId:String,reserveBtnShow:Int =1){
            val intent = Intent(context,DesignerSchemeDetailsActivity::class.java)
            intent.putExtra("SCHEME_ID",schemeId)
            intent.putExtra("RESERVE_BTN_SHOW_KEY",reserveBtnShow)
            context.startActivity(intent)
        }

        /**
         * Only builds the Intent, for the caller to start for a result. It omits
         * RESERVE_BTN_SHOW_KEY, so the default of 1 applies.
         */
        fun intentActivityResult(context: Context, schemeId: String) = Intent(context,DesignerSchemeDetailsActivity::class.java).apply {
            putExtra("SCHEME_ID",schemeId)
        }
    }
}
