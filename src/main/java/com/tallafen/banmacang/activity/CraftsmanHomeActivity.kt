/*
 * Shows a craftsman's profile page. On start it asks the presenter for the craftsman's details and
 * the first page of comments, and the presenter answers through the view callbacks, which fill the
 * views and seed local state. Taps for follow, like, comment, reserve, share and call go to the
 * presenter, to dialogs or to the dialer. Several handlers read positionDetailsData, which is set
 * only once craftsmanDetailsSuccess has run. The follow count and the like count are kept locally
 * and moved by one after each successful call instead of being reloaded, and a String posted on
 * EventBus can close the page.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CraftsmanCommentAdapter
import com.tallafen.banmacang.adapter.CraftsmanHomeWorksAdapter
import com.tallafen.banmacang.adapter.DesignerHomeTagAdapter
import com.tallafen.banmacang.adapter.PeopleHomeCertificateAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.DecorateCommentBean
import com.tallafen.banmacang.bean.PositionDetailsBean
import com.tallafen.banmacang.bean.PositionDetailsData
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.contract.CraftsmanHomeContract
import com.tallafen.banmacang.presenter.CraftsmanHomePresenter
import com.tallafen.banmacang.utils.callPhone
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.CircleImageView
import com.tallafen.banmacang.widget.CommentContentDialog
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.banmacang.widget.scroll.MyScrollView
import com.tallafen.banmacang.widget.scroll.OnScrollListener
import com.tallafen.share.ShareDataConfig
import com.tallafen.share.ShareManager
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.Subscribe

class CraftsmanHomeActivity : BaseActivity<CraftsmanHomeContract.CraftsmanHomePresenter>(), CraftsmanHomeContract.CraftsmanHomeView<CraftsmanHomeContract.CraftsmanHomePresenter> {
    override fun getLayoutId(): Int {
        return R.layout.activity_craftsman_home
    }

    /**
     * Returning true subscribes the page to EventBus, so onEvent receives String posts.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }

    companion object {
        /**
         * The default of 1 keeps the reserve group visible, and only 0 hides it in initView; a
         * null craftsmanId later reads back as "".
         */
        fun intentActivity(context: Context, craftsmanId: String?, reserveBtnShow: Int = 1) {
            context.startActivity(Intent(context, CraftsmanHomeActivity::class.java)
                    .putExtra("CRAFTSMAN_ID", craftsmanId)
                    .putExtra("RESERVE_BTN_SHOW_KEY", reserveBtnShow)
            )
        }

        /**
         * Builds the Intent without starting it and sets no RESERVE_BTN_SHOW_KEY, so
         * reserveBtnShow falls back to 1 and the reserve group stays shown.
         */
        fun intentActivityResult(context: Context, craftsmanId: String): Intent {
            return Intent(context, CraftsmanHomeActivity::class.java)
                    .putExtra("CRAFTSMAN_ID", craftsmanId)
        }

    }

    /**
     * Like state: 0 not liked, 1 liked. It is seeded from is_like, flipped by initLikeView, and
     * decides the value the like button sends.
     */
    private var selectType=0
    //资质证书
    private val craftsmanPeopleCertificate: PeopleHomeCertificateAdapter by lazy {
        PeopleHomeCertificateAdapter(this)
    }
    /**
     * Follow state: 0 picks the add request on tap, 1 picks the cancel request, and any other
     * value makes the tap do nothing.
     */
    private var attentionType: Int = 0
    /**
     * Local follower count, seeded from focus_num and changed by one in the two collection success
     * callbacks.
     */
    private var attentionNum: Int = 0
    private var likeNum: Int = 0
    private val craftsmanHomeWorksAdapter: CraftsmanHomeWorksAdapter by lazy {
        CraftsmanHomeWorksAdapter(this)
    }
    /**
     * Set only in craftsmanDetailsSuccess; reading it earlier throws, which is why the share
     * handler checks isInitialized.
     */
    private lateinit var positionDetailsData: PositionDetailsData
    private val craftsmanCommentAdapter: CraftsmanCommentAdapter by lazy {
        CraftsmanCommentAdapter(this)
    }
    private val commentContentDialog: CommentContentDialog by lazy {
        CommentContentDialog(mContext)
    }
    /**
     * Falls back to "" when the extra is missing, and every presenter request uses this value.
     */
    private val craftsmanId: String by lazy {
        intent.getStringExtra("CRAFTSMAN_ID") ?: ""
    }
    /**
     * Stays "" until the details response supplies position_phone.
     */
    private var positionPhone: String=""
    private val rxPermission: RxPermissions by lazy {
        RxPermissions(this)
    }

    override fun initView() {
        // The three lists share the same setup and reuse one local variable. Nested scrolling is
        // off, so they move with the enclosing MyScrollView rather than scrolling on their own.
        var mRecyclerView = findViewById<RecyclerView>(R.id.rv_craftsman_certificate)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = craftsmanPeopleCertificate
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView = findViewById<RecyclerView>(R.id.rv_craftsman_works)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = craftsmanHomeWorksAdapter
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView = findViewById<RecyclerView>(R.id.rv_craftsman_comment)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = craftsmanCommentAdapter
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        // Reading reserveBtnShow here first reads the extra; only an exact 0 hides the group.
        if (reserveBtnShow == 0)
            findViewById<Group>(R.id.group_craftsman_home_reserve).visibility = View.GONE
    }

    override fun initData() {
        // The click handlers call presenter, which is assigned here.
        presenter = CraftsmanHomePresenter(this)
        presenter.getCraftsmanDetails(craftsmanId)
        // false marks a first-page load. craftsmanCommentSuccess hands the adapter the negation,
        // so this load passes true.
        presenter.getCraftsmanComment(craftsmanId,false)
    }

    override fun initListener() {
        //关注取消关注
        findViewById<View>(R.id.view_craftsman_attention_bg).setOnClickListener {
            when (attentionType) {
                0 -> presenter.postDecorateCollectionAdd(craftsmanId,"4")
                1 -> presenter.deleteDecorateCollectionCancel(craftsmanId)
            }
        }
        //滑动监听
        findViewById<MyScrollView>(R.id.ns_craftsman_home).setOnScrollListener(object : OnScrollListener {
            override fun scrollMaxHeight() {
                // Called when the page scrolls past its limit, so the title background is fully
                // opaque.
                findViewById<View>(R.id.view_craftsman_home_title_bg).alpha = 1F
            }
            override fun getViewHeight(): Int {
                return (65)
            }

            override fun scrollMinHeight(alpha: Float) {
                // Below that limit the title background fades with the alpha the scroll view
                // computes.
                findViewById<View>(R.id.view_craftsman_home_title_bg).alpha = alpha
            }
        })
        //评论
        findViewById<ImageView>(R.id.iv_craftsman_comment_btn).setOnClickListener {
            commentContentDialog.show()
        }
        // Registered once; the typed text arrives as it. A successful post reloads page one
        // through decorateCommentAddSuccess.
        commentContentDialog.commentContentCallBack {
            presenter.postDecorateCommentAdd(craftsmanId,it)
        }
        //查看全部评论
        findViewById<TextView>(R.id.tv_craftsman_comment_all).setOnClickListener {
            // Each tap calls addPageStr before requesting with isPage true, so the adapter's
            // update receives false, unlike the first load and the reload after posting.
            presenter.addPageStr()
            presenter.getCraftsmanComment(craftsmanId,true)
        }
        //点赞
        findViewById<ImageView>(R.id.iv_craftsman_good_btn).setOnClickListener {
            // Sends 1 while not liked and 0 while liked. selectType only changes in
            // decorateSupportedSuccess, so taps made before the response send the same value
            // again.
            presenter.putDecorateSupported(craftsmanId,if (selectType==0)1 else 0)
        }
        //预约
        findViewById<TextView>(R.id.tv_craftsman_reserve_btn).setOnClickListener {
            // This relies on craftsmanDetailsSuccess having already set positionDetailsData.
            // Until then the tap does nothing.
            if (!::positionDetailsData.isInitialized) return@setOnClickListener
            // The person and the service name both come from position_name, and no server id is
            // set, unlike the per-work booking below.
            reserveDataConfig = ReserveDataConfig.Builder()
                    .StoreId(positionDetailsData.store_id).ServiceType(3)
                    .ServiceName(positionDetailsData.position_name)
                    .Person(positionDetailsData.position_name)
                    .CraftsmanId(craftsmanId)
                    .create()
            reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
            reserveManagerDialog.show()
        }
        craftsmanHomeWorksAdapter.itemCallBack {
            // Books one listed work, using its server_name and server_id. Items only exist after
            // craftsmanDetailsSuccess has filled the adapter, and positionDetailsData is assigned
            // earlier in that same method.
            reserveDataConfig= ReserveDataConfig.Builder()
                    .StoreId(positionDetailsData.store_id).ServiceType(3)
                    .ServiceName(it.server_name)
                    .Person(positionDetailsData.position_name)
                    .CraftsmanId(craftsmanId).ServerId(it.server_id)
                    .create()
            reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
            reserveManagerDialog.show()
        }
        //查看全部服务
        findViewById<TextView>(R.id.tv_craftsman_all_num).setOnClickListener {
        }
        //分享
        findViewById<ImageView>(R.id.iv_craftsman_share_btn).setOnClickListener {
            craftsmanId.run {
                // Sharing does nothing until the details have loaded.
                if (::positionDetailsData.isInitialized){
                    val invitationCode= SharePreferencesUtil.getString(mContext, "USER_INVITATION_CODE")
                    // A blank stored invitation code becomes "fans", so with no code the path ends
                    // in invitation_code=fans&position_id= followed by the craftsman id.
                    val shareDataConfig=ShareDataConfig.Builder()
                            .ShareContent(positionDetailsData.position_name)
                            .ShareTitle(positionDetailsData.position_name)
                            .mShareImageUrl(positionDetailsData.avatar)
                            .isWeiChat(true)
                            .mMinPath("packageDecoration/pages/artisanHome/index?invitation_code="+(if(StringUtil.isBlank(invitationCode)) "fans" else invitationCode)+"&position_id="+craftsmanId)
                            .Url("http://www.shop.example/")
                            .create()
                    ShareManager(mContext,shareDataConfig).startShare()
                }
            }
        }
        //拨打电话
        findViewById<View>(R.id.view_craftsman_message_bg).setOnClickListener {
            // Without the call permission, the first needed permission is requested and the
            // subscription is handed to addDisposable. Granted leads to the call, and both kinds
            // of denial only show a toast.
            if (!PermissionUtils.checkMyPermissions(getTargetActivity(), PermissionUtils.neededCallPermissions)) {
                addDisposable(
                        rxPermission.requestEachCombined(PermissionUtils.neededCallPermissions[0])
                                .subscribe { permission ->
                                    when {
                                        permission.granted -> {
                                            // positionPhone is still "" if the details have not
                                            // arrived.
                                            callPhone(this,positionPhone)
                                        }
                                        permission.shouldShowRequestPermissionRationale -> // 用户拒绝了该权限，但是没有选中『不再询问』（Never ask again）,这时方便下次再次动态申请权限
                                            showToast("获取电话权限失败")
                                        else -> {
                                            // 用户拒绝了该权限，而且选中『不再询问』
                                            showToast("获取电话权限失败")
                                        }
                                    }
                                }
                )
            } else {
                callPhone(this,positionPhone)
            }
        }
        //返回
        findViewById<ImageView>(R.id.iv_craftsman_back).setOnClickListener {
            onBackPressed()
        }
        //店铺
        findViewById<View>(R.id.view_craftsman_shop_bg).setOnClickListener {
        }
    }

    /**
     * Changes only the label and the icon. Callers set attentionType themselves, and values other
     * than 0 and 1 leave the view unchanged.
     */
    private fun initAttentionView(attentionType: Int) {
        when (attentionType) {
            0 -> {
                findViewById<TextView>(R.id.tv_craftsman_attention).text="关注"
                findViewById<TextView>(R.id.tv_craftsman_attention).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.mipmap.stylist_attention),null,null,null)
            }
            1 -> {
                findViewById<TextView>(R.id.tv_craftsman_attention).text="已关注"
                findViewById<TextView>(R.id.tv_craftsman_attention).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }
        }
    }

    /**
     * Flips from the current state and moves the count by one. For example, selectType 0 with
     * likeNum 5 shows the selected icon, then sets selectType 1 and displays 6.
     */
    private fun initLikeView() {
        when (selectType) {
            0 -> {
                findViewById<ImageView>(R.id.iv_craftsman_good_btn).setImageResource(R.mipmap.ic_case_like_selected)
                selectType=1
                likeNum++
                findViewById<TextView>(R.id.tv_good_num).text=likeNum.toString()
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_craftsman_good_btn).setImageResource(R.mipmap.ic_case_like)
                selectType=0
                likeNum--
                findViewById<TextView>(R.id.tv_good_num).text=likeNum.toString()
            }
        }
    }

    /**
     * positionDetailsData is assigned first, so it is set before the works adapter is filled and
     * items can be tapped.
     */
    override fun craftsmanDetailsSuccess(positionDetailsBean: PositionDetailsBean) {
        positionDetailsBean.data.run {
            positionDetailsData=this
            Glide.with(mContext).load(avatar).into(findViewById<ImageView>(R.id.iv_craftsman_avatar))
            findViewById<TextView>(R.id.tv_craftsman_name).text=position_name
            findViewById<TagFlowLayout>(R.id.tag_craftsman_home_label).adapter=DesignerHomeTagAdapter(mContext,tag_list)
            // For example, city "X" with seniority 3 gives "所在城市：X；从业年限：3年".
            findViewById<TextView>(R.id.tv_craftsman_content).text="所在城市："+ city+ "；从业年限："+ seniority + "年"
            attentionType=is_focus
            initAttentionView(attentionType)
            // selectType takes is_like even when the value is neither 0 nor 1, in which case the
            // icon keeps its current image.
            selectType=is_like
            when (is_like) {
                0->findViewById<ImageView>(R.id.iv_craftsman_good_btn).setImageResource(R.mipmap.ic_case_like)
                1->findViewById<ImageView>(R.id.iv_craftsman_good_btn).setImageResource(R.mipmap.ic_case_like_selected)
            }
            // The like counter is seeded here, and initLikeView later moves it by one.
            likeNum=like_num
            findViewById<TextView>(R.id.tv_guests_num).text=read_num.toString()
            attentionNum=focus_num
            findViewById<TextView>(R.id.tv_attention_num).text=attentionNum.toString()
            findViewById<TextView>(R.id.tv_good_num).text=like_num.toString()
            craftsmanHomeWorksAdapter.update(server_dict.server_list)
            // The info group appears when either certificates or an introduction exists; if
            // neither does, it keeps its layout visibility.
            if (certificate.isNotEmpty()){
                findViewById<Group>(R.id.group_craftsman_info).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_craftsman_certificate_title).visibility=View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_craftsman_certificate).visibility=View.VISIBLE
                craftsmanPeopleCertificate.update(certificate)
            }
            if (!StringUtil.isBlank(introduction)){
                findViewById<Group>(R.id.group_craftsman_info).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_craftsman_introduction).text=introduction
            }
            Glide.with(mContext).load(store_dict.store_logo).into(findViewById<CircleImageView>(R.id.circle_craftsman_shop_avatar))
            findViewById<TextView>(R.id.tv_craftsman_shop_name).text=store_dict.store_name
            findViewById<TextView>(R.id.tv_craftsman_shop_address).text=store_dict.store_address
            // The distance is shown with "km" appended, e.g. 1.5 becomes "1.5km".
            findViewById<TextView>(R.id.tv_craftsman_shop_distance).text=( store_dict.distance.toString() +"km")
            // With server_num 3 the link reads "查看3个服务"; with zero or fewer it reads "暂无服务".
            if (server_dict.server_num>0){
                findViewById<TextView>(R.id.tv_craftsman_all_num).text="查看${server_dict.server_num}个服务"
            }else{
                findViewById<TextView>(R.id.tv_craftsman_all_num).text="暂无服务"
            }
            positionPhone=position_phone
        }
    }

    override fun craftsmanCommentSuccess(decorateCommentBean: DecorateCommentBean, isPage: Boolean) {
        decorateCommentBean.data.run {
            // The adapter receives the negated flag: true for a first-page load, false for a later
            // page.
            craftsmanCommentAdapter.update(comment_list,isPage.not())
        }
    }

    override fun decorateCommentAddSuccess() {
        ToastUtils.showCenter(this,"评论成功")
        // Reloads the first page, so the new comment shows without paging.
        presenter.getCraftsmanComment(craftsmanId,false)
    }

    override fun decorateSupportedSuccess() {
        // Flips from the current selectType rather than from the value that was sent.
        initLikeView()
    }

    override fun decorateCollectionAddSuccess() {
        ToastUtils.showCenter(this,"关注成功")
        // The count changes locally without a reload; the view is updated before attentionType is
        // set.
        attentionNum++
        findViewById<TextView>(R.id.tv_attention_num).text=attentionNum.toString()
        initAttentionView(1)
        attentionType=1
    }

    override fun decorateCollectionCancelSuccess() {
        ToastUtils.showCenter(this,"已取消关注")
        // Mirrors the add case, lowering the count by one and returning to the not-followed state.
        attentionNum--
        findViewById<TextView>(R.id.tv_attention_num).text=(attentionNum.toString())
        initAttentionView(0)
        attentionType=0
    }

    private val loginType: String? by lazy {
        SharePreferencesUtil.getString(this, "USER_ROLE")
    }

    /**
     * Read lazily from the launching Intent, with a default of 1.
     */
    private val reserveBtnShow: Int by lazy {
        intent.getIntExtra("RESERVE_BTN_SHOW_KEY", 1)
    }

    /**
     * Rebuilt before each show of the reserve dialog, by either the reserve button or a work item.
     */
    private lateinit var reserveDataConfig: ReserveDataConfig

    /**
     * Created on first use and reused by both booking paths.
     */
    private val reserveManagerDialog: ReserveManagerDialog by lazy {
        ReserveManagerDialog(this)
    }

    /**
     * Any String posted on EventBus arrives here, and only "ORDER_BACK_HOME_PAGE" closes the page.
     */
    @Subscribe
    fun onEvent(msg: String) {
        if (msg == "ORDER_BACK_HOME_PAGE") {
            finish()
        }
    }
}
