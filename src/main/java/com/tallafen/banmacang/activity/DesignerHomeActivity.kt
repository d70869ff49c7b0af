/*
 * Shows a designer's home page. It reads a designer id from the launching intent and asks a
 * presenter for the designer's details and reservation records. The presenter's callbacks then
 * fill the header, tags, certificates, works, reservation list and shop card. The details response
 * also sets the store id, name, phone, follow status and follower count, which the click handlers
 * read later. Follow and unfollow results change the local count instead of reloading the details,
 * and reservation records either reload from the start or are fetched page by page through the
 * presenter.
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
import com.tallafen.banmacang.adapter.DesignerHomeReserveAdapter
import com.tallafen.banmacang.adapter.DesignerHomeSchemeAdapter
import com.tallafen.banmacang.adapter.DesignerHomeTagAdapter
import com.tallafen.banmacang.adapter.PeopleHomeCertificateAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.DecorateReservationListBean
import com.tallafen.banmacang.bean.DecorateSchemeListBean
import com.tallafen.banmacang.bean.PositionDetailsBean
import com.tallafen.banmacang.bean.PositionDetailsData
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.contract.DesignerHomeContract
import com.tallafen.banmacang.presenter.DesignerHomePresenter
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.utils.callPhone
import com.tallafen.banmacang.widget.CircleImageView
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.banmacang.widget.scroll.MyScrollView
import com.tallafen.banmacang.widget.scroll.OnScrollListener
import com.tallafen.share.ShareDataConfig
import com.tallafen.share.ShareManager
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhy.view.flowlayout.TagFlowLayout

class DesignerHomeActivity : BaseActivity<DesignerHomeContract.DesignerHomePresenter>(),
        DesignerHomeContract.DesignerHomeView<DesignerHomeContract.DesignerHomePresenter> {


    /**
     * The follower count currently shown. It is set from the details response and then moved by
     * one on each follow or unfollow success, with no server re-read in between.
     */
    private var attentionNum = 0//关注人数
    /**
     * 0 means not followed and 1 means followed. The follow click handler and initAttentionView
     * act only on these two values, so any other value makes the button do nothing.
     */
    private var attentionType: Int = 0//关注状态
    /**
     * This is null until designerDetailsSuccess runs, and the share button ignores taps while it
     * is null.
     */
    private var positionDetailsData: PositionDetailsData? = null
    /**
     * This stays null until the first reserve tap builds it, and designerDetailsSuccess sets it
     * back to null.
     */
    private var reserveDataConfig: ReserveDataConfig? = null//预约需要的参数
    override fun getLayoutId(): Int = R.layout.activity_designer_home


    private val designerPeopleCertificate by lazy {
        PeopleHomeCertificateAdapter(this)
    }//有关证书列表适配器

    private val designerHomeSchemeAdapter by lazy {
        DesignerHomeSchemeAdapter(this)
    }//作品列表适配

    private val designerHomeReserveAdapter by lazy {
        DesignerHomeReserveAdapter(this)
    }//预约记录列表适配

    /**
     * Falls back to an empty string when the extra is absent, so every presenter call still gets a
     * non-null id.
     */
    private val designerId: String by lazy {
        intent.getStringExtra("DESIGNER_ID") ?: ""
    }

    private var designerName = ""//设计师名字
    private val reserveManagerDialog by lazy {
        ReserveManagerDialog(this)
    }//预约弹框

    private var storeId = ""
    private var positionPhone = ""//设计师电话
    private val rxPermission by lazy {
        RxPermissions(this)
    }
    private val loginType: String? by lazy {
        SharePreferencesUtil.getString(this, "USER_ROLE")
    }//用户身份判断
    /**
     * Defaults to 1. Only the value 0 hides the reserve group in initView; every other value
     * leaves the group visible.
     */
    private val reserveBtnShow: Int by lazy {
        intent.getIntExtra("RESERVE_BTN_SHOW_KEY", 1)
    }//预约按钮是否显示

    companion object {
        /**
         * Entry point for opening this page. If designerId is null it is still stored, and it is
         * read back as an empty string.
         */
        fun intentActivity(context: Context, designerId: String?, reserveBtnShow: Int = 1) {
            val intent = Intent(context, DesignerHomeActivity::class.java)
            intent.putExtra("DESIGNER_ID", designerId)
            intent.putExtra("RESERVE_BTN_SHOW_KEY", reserveBtnShow)
            context.startActivity(intent)
        }
    }

    /**
     * Sets up the views before any data arrives. The two tags set here are placeholders that
     * designerDetailsSuccess replaces with the server's tag list.
     */
    override fun initView() {
        //标签
        val tagList = arrayListOf("青年设计师", "首席设计师")
        val designerTag = findViewById<TagFlowLayout>(R.id.tag_designer_home_label)
        designerTag.adapter = DesignerHomeTagAdapter(mContext, tagList)

        //证书列表

        findViewById<RecyclerView>(R.id.rv_designer_certificate).apply {
            // Certificates scroll horizontally, while the works and reservation lists are
            // vertical.
            layoutManager = LinearLayoutManager(this@DesignerHomeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = designerPeopleCertificate
            // Nested scrolling is turned off on each list so that scrolling is left to the
            // enclosing scroll view.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }


        //作品列表

        findViewById<RecyclerView>(R.id.rv_designer_works).apply {
            layoutManager = LinearLayoutManager(this@DesignerHomeActivity)
            adapter = designerHomeSchemeAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }


        //预约记录列表

        findViewById<RecyclerView>(R.id.rv_designer_reservation).apply {
            layoutManager = LinearLayoutManager(this@DesignerHomeActivity)
            adapter = designerHomeReserveAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }


        // Hides the whole reserve group only when the caller passed 0, for example when the page
        // is opened from a context where booking is not offered.
        if (reserveBtnShow == 0) {
            //隐藏预约按钮
            findViewById<Group>(R.id.group_designer_home_reserve).visibility = View.GONE
        }
    }

    override fun initData() {
        // The presenter is assigned here. Every click handler and callback below calls it, so
        // these taps depend on initData having run first.
        presenter = DesignerHomePresenter(this)
        //预约记录列表
        presenter.getDecorateReservationList(designerId, false)

        // The details request is separate from the reservation request, and the two callbacks may
        // arrive in either order.
        presenter.getDesignerDetails(designerId)

    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_designer_all_num).setOnClickListener {

        }
        // The scroll view passes a fade value, which becomes the title background's alpha. Once
        // past the maximum height, the background stays fully opaque.
        findViewById<MyScrollView>(R.id.ns_designer_home).setOnScrollListener(object : OnScrollListener {
            override fun getViewHeight(): Int {
                return 65
            }

            override fun scrollMinHeight(alpha: Float) {
                findViewById<View>(R.id.view_designer_home_title_bg).alpha = alpha
            }

            override fun scrollMaxHeight() {
                findViewById<View>(R.id.view_designer_home_title_bg).alpha = 1f
            }

        })

        //查看所有预约记录
        findViewById<TextView>(R.id.tv_designer_reservation_all).setOnClickListener {
            // The presenter's page moves forward before the request is sent with isPage set to
            // true, so this tap loads the next page of records rather than the first.
            presenter.addPageStr()
            presenter.getDecorateReservationList(designerId, true)
        }
        //点击预约按钮
        findViewById<TextView>(R.id.tv_designer_reserve_btn).setOnClickListener {

            if (reserveDataConfig == null) {
                reserveDataConfig = ReserveDataConfig.Builder().StoreId(storeId)
                        .ServiceType(2)
                        .ServiceName(designerName)
                        .Person(designerName)
                        .DesignerId(designerId)
                        .create()
            }

            // Built only on the first tap and then reused, so it keeps whatever storeId and
            // designerName held at that moment. If the details have not loaded yet, both are still
            // empty strings, and a later detail load clears it so the next tap rebuilds it.
            reserveManagerDialog.setReserveDataConfig(reserveDataConfig!!)

            reserveManagerDialog.show()
        }

        //点击关注按钮
        findViewById<View>(R.id.view_designer_attention_bg).setOnClickListener {
            // Only the request is sent here. The button text, icon, count and attentionType change
            // in the success callbacks, so a failed request leaves the button as it was.
            when (attentionType) {
                0 -> {
                    presenter.postDecorateCollectionAdd(designerId, "3")
                }
                1 -> {
                    presenter.deleteDecorateCollectionCancel(designerId)
                }
            }
        }

        findViewById<ImageView>(R.id.iv_designer_share_btn).setOnClickListener {
            // Sharing uses the cached details, so it only works after designerDetailsSuccess has
            // stored them.
            if (positionDetailsData != null) {
                val details = positionDetailsData!!
                val invitationCode = SharePreferencesUtil.getString(mContext, "USER_INVITATION_CODE")


                // A blank invitation code is replaced by "fans" in the mini program path, which
                // also carries the designer id so the shared page opens this designer.
                val shareDataConfigBuilder = ShareDataConfig.Builder()
                        //分享内容标题(空为不展示)
                        .ShareContent(details.position_name)
                        //分享标题(空为不展示)
                        .ShareTitle(details.position_name)
                        //分享的小程序图片(空的化默认展示)
                        .mShareImageUrl(details.avatar)
                        // true  分享小程序  false 分享网页
                        .isWeiChat(true)
                        //小程序跳转路径
                        .mMinPath("packageDecoration/pages/designerHome/index?invitation_code=${(if (StringUtil.isBlank(invitationCode)) "fans" else invitationCode)}&position_id=${designerId}")
                        .Url("http://www.sample-shop.example/")
                        .create()

                ShareManager(mContext, shareDataConfigBuilder).startShare()
            }
        }

        // When the dialog reports a new reservation, the list is requested again with isPage set
        // to false, which passes true to the adapter as on the first load.
        reserveManagerDialog.reserveManagerCallBack {
            //刷新预约列表
            presenter.getDecorateReservationList(designerId, false)
        }


        findViewById<View>(R.id.view_designer_message_bg).setOnClickListener {
            // If the call permission is already held, the phone is dialled straight away.
            // Otherwise permission is requested and the call goes through only if it is granted.
            // The subscription is registered through addDisposable.
            if (!PermissionUtils.checkMyPermissions(targetActivity, PermissionUtils.neededCallPermissions)) {
                addDisposable(rxPermission.requestEachCombined(PermissionUtils.neededCallPermissions[0])
                        .subscribe {
                            // If the details have not loaded yet, positionPhone is still an empty
                            // string when dialled.
                            if (it.granted) {
                                //打电话
                                callPhone(positionPhone)
                            } else {
                                // 勾选了 "以后不再询问"
                                if (it.shouldShowRequestPermissionRationale) {
                                    // Both denial branches show the same toast, whether or not the
                                    // user chose not to be asked again.
                                    showToast("获取电话权限失败")
                                } else {
                                    showToast("获取电话权限失败")
                                }
                            }
                        })
            } else {
                //打电话
                callPhone(positionPhone)
            }
        }

        findViewById<ImageView>(R.id.iv_designer_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<View>(R.id.view_designer_shop_bg).setOnClickListener {
        }
    }


    /**
     * 设计师作品success
     */
    override fun decorateSchemeListSuccess(decorateSchemeListBean: DecorateSchemeListBean) {
        // Replaces the works list with this response's schemes.
        val data = decorateSchemeListBean.data
        designerHomeSchemeAdapter.update(data.scheme_list)

        // Uses total_num for the label, while designerDetailsSuccess uses scheme_num, so whichever
        // callback runs last decides the text.
        if (data.total_num > 0) {
            findViewById<TextView>(R.id.tv_designer_all_num).text = "查看${data.total_num}个方案"
        } else {
            findViewById<TextView>(R.id.tv_designer_all_num).text = "暂无作品"
        }
    }

    /**
     * 预约记录success
     */
    override fun decorateReservationListSuccess(decorateReservationListBean: DecorateReservationListBean, isPage: Boolean) {
        val data = decorateReservationListBean.data
        // The second argument is the opposite of isPage: true for a first-page load and false for
        // a paging load from "view all".
        designerHomeReserveAdapter.update(data.data_list, !isPage)

        // The label changes only when the total is zero. Otherwise it keeps its existing text,
        // which this method never updates.
        if (data.total_count == 0) {
            findViewById<TextView>(R.id.tv_designer_reservation_all).text = "暂无预约记录"
        }
    }

    /**
     * 取消关注success
     */
    override fun decorateCollectionCancelSuccess() {
        ToastUtils.showCenter(this, "已取消关注")
        // Changed locally by one, for example from 12 to 11, rather than taken from the server.
        attentionNum--
        findViewById<TextView>(R.id.tv_attention_num).text = attentionNum.toString()
        // The view is redrawn before attentionType is updated. Both are set to the same value, so
        // the next tap sends the opposite request.
        initAttentionView(0)
        attentionType = 0
    }

    /**
     * 关注success
     */
    override fun decorateCollectionAddSuccess() {
        ToastUtils.showCenter(this, "关注成功")
        attentionNum++
        findViewById<TextView>(R.id.tv_attention_num).text = attentionNum.toString()
        initAttentionView(1)
        attentionType = 1
    }


    /**
     * 设计师详情success
     */
    override fun designerDetailsSuccess(positionDetailsBean: PositionDetailsBean) {
        val details = positionDetailsBean.data
        positionDetailsData = details
        storeId = details.store_id
        //设计师头像
        Glide.with(mContext).load(details.avatar).into(findViewById<ImageView>(R.id.iv_designer_avatar))

        //设计师名字
        designerName = details.position_name
        reserveDataConfig = null
        findViewById<TextView>(R.id.tv_designer_name).text = details.position_name
        //标签
        val designerLabel = findViewById<TagFlowLayout>(R.id.tag_designer_home_label)

        // Replaces the two placeholder tags set in initView with the tags from the server.
        designerLabel.adapter = DesignerHomeTagAdapter(mContext, details.tag_list)

        //头像下面内容
        findViewById<TextView>(R.id.tv_designer_content).text = "所在城市：${details.city}；擅长风格：${StringUtil.join(",", details.style_name)}；擅长色系：${StringUtil.join(",", details.color_name)}；从业年限：${details.seniority}年"

        //设置关注状态
        attentionType = details.is_focus
        // Shows the button from the server's is_focus value. The follow click handler later reads
        // the same field.
        initAttentionView(attentionType)

        //浏览人数
        findViewById<TextView>(R.id.tv_guests_num).text = details.read_num.toString()

        //关注人数
        attentionNum = details.focus_num
        // Becomes the base that later follow and unfollow successes add to or subtract from.
        findViewById<TextView>(R.id.tv_attention_num).text = attentionNum.toString()

        //点赞人数
        findViewById<TextView>(R.id.tv_good_num).text = details.like_num.toString()

        //作品列表
        designerHomeSchemeAdapter.update(details.position_scheme_data.scheme_list)

        // The certificate views and the info group are only ever made visible here and never
        // hidden again, so a later response with no certificates leaves them on screen.
        if (!details.certificate.isEmpty()) {
            findViewById<Group>(R.id.group_designer_info).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_designer_certificate_title).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_designer_certificate).visibility = View.VISIBLE
            designerPeopleCertificate.update(details.certificate)
        }


        // Either a certificate or a non-blank introduction is enough to show the info group.
        if (!StringUtil.isBlank(details.introduction)) {
            findViewById<Group>(R.id.group_designer_info).visibility = View.VISIBLE
            //设计师简介
            findViewById<TextView>(R.id.tv_designer_introduction).text = details.introduction
        }

        //个人所属商铺
        //所属商铺头像
        Glide.with(mContext).load(details.store_dict.store_logo).into(findViewById<CircleImageView>(R.id.circle_designer_shop_avatar))
        //所属商铺名字
        findViewById<TextView>(R.id.tv_designer_shop_name).text = details.store_dict.store_name

        //所属商铺地址
        findViewById<TextView>(R.id.tv_designer_shop_address).text = details.store_dict.store_address

        // With scheme_num 3 the label reads 查看3个方案, and with 0 it reads 暂无作品.
        if (details.position_scheme_data.scheme_num > 0) {
            findViewById<TextView>(R.id.tv_designer_all_num).text = "查看${details.position_scheme_data.scheme_num}个方案"
        } else {
            findViewById<TextView>(R.id.tv_designer_all_num).text = "暂无作品"
        }

        //电话号码
        positionPhone = details.position_phone

        //距离
        findViewById<TextView>(R.id.tv_designer_shop_distance).text = "${details.store_dict.distance}km"
    }


    /**
     * 初始化关注按钮
     */
    private fun initAttentionView(state: Int) {
        // Only states 0 and 1 change the text and icon. Any other value leaves the button's
        // previous look unchanged.
        when (state) {
            0 -> {
                findViewById<TextView>(R.id.tv_designer_attention).text = "关注"
                findViewById<TextView>(R.id.tv_designer_attention).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.mipmap.stylist_attention), null, null, null)
            }
            // The followed state has no icon, so the drawable is cleared instead of left over from
            // the unfollowed state.
            1 -> {
                findViewById<TextView>(R.id.tv_designer_attention).text = "已关注"
                findViewById<TextView>(R.id.tv_designer_attention).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null)
            }
        }
    }
}
