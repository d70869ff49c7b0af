/*
 * Shows the account-cancellation screen: the saved account name or phone is read from preferences
 * and displayed, two lists (apps and kinds of data) are filled through inner adapters, and a
 * notice line gets a styled clickable span. The cancel button opens a KindTipsDialog holding the
 * displayed value, and that dialog's confirm callback stores the account and phone pair before
 * calling logout(). initView wires all views and callbacks; initData then pushes the fixed lists
 * into the adapters.
 */
package com.tallafen.banmacang.activity

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.KindTipsDialog

/**
 *    注销
 */
class LogoutActivity :BaseTitleActivity<Any>() {

    /**
     * Five fixed entries, all sharing one icon; in the 4-column grid they take two rows (4 + 1).
     */
    private val logoutAppList = arrayListOf(
        LogoutAppBean("斑马仓APP", R.mipmap.logout_icon),
        LogoutAppBean("斑集APP", R.mipmap.logout_icon),
        LogoutAppBean("云展厅", R.mipmap.logout_icon),
        LogoutAppBean("斑马仓SCRM", R.mipmap.logout_icon),
        LogoutAppBean("斑马仓SAAS管理系统", R.mipmap.logout_icon),
    )

    private val logoutInfoList = mutableListOf(
        "个人资料，实名认证信息等身份信息",
        "各产品或服务的会员及权益信息",
        "银行卡的快捷支付(含卡通)服务",
        "业务订单和交易信息",
        "以及您在使用产品或服务时留存的其他信息",
    )


    /**
     * Adapters are created on first use in initView and filled only later by initData.
     */
    private val logoutAppAdapter by lazy { LogoutAppAdapter() }

    private val logoutInfoAdapter by lazy { LogoutInfoAdapter() }

    private var logoutPhone = ""

    /**
     * Read from preferences once on first access and cached for the activity's lifetime, so later
     * changes to the stored value are not seen here.
     */
    private val defaultAccount by lazy {
        SharePreferencesUtil.getString(this,"DEFAULT_ACCOUNT_KEY")
    }

    private val defaultPhone by lazy {
        SharePreferencesUtil.getString(this,"DEFAULT_PHONE_KEY")
    }

    /**
     * Built lazily; the first touch is the kindTipsClick registration in initView, before any
     * show() call.
     */
    private val kindTipsDialog:KindTipsDialog by lazy {
        KindTipsDialog(this)
    }

    private val mainService:MainService by lazy {
        MainService(this)
    }


    override fun setContentView(): Int {
        return R.layout.activity_logout
    }

    override fun initView() {
        setHeadTitle("注销账号")
        // With neither an account nor a phone saved, singleLogin() is called, but initView still
        // goes on and displays an empty value.
        if(StringUtil.isBlank(defaultAccount) && StringUtil.isBlank(defaultPhone)){
            singleLogin()
        }

        // A non-blank account wins and is shown unmasked; the phone is used only when the account
        // is blank.
        logoutPhone = if(StringUtil.isBlank(defaultAccount)){
            // Only the phone is masked. Characters 3 to 6 are replaced, so "13812345678" shows as
            // "138****5678". A phone shorter than 7 characters is shown as saved.
            if(defaultPhone.length >= 7) defaultPhone.replaceRange(3,7,"****") else defaultPhone
        }else{
            defaultAccount
        }
        findViewById<TextView>(R.id.tv_logout_phone).text = logoutPhone

        findViewById<RecyclerView>(R.id.rv_logout_app).run {
            layoutManager = GridLayoutManager(mContext,4)
            adapter = logoutAppAdapter
        }

        findViewById<RecyclerView>(R.id.rv_logout_help).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = logoutInfoAdapter
        }

        findViewById<TextView>(R.id.tv_logout_protocol).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_logout_protocol).text = getClickablePart()
        findViewById<TextView>(R.id.tv_logout_protocol).setHintTextColor(ContextCompat.getColor(mContext,R.color.transparent))

        findViewById<TextView>(R.id.tv_logout_btn).setOnClickListener{
            // The dialog is given the same value shown on screen, masked when it is a phone.
            kindTipsDialog.setPhone(logoutPhone)
            kindTipsDialog.show()
        }

        kindTipsDialog.kindTipsClick {
            // The stored value is the account and phone joined with no separator, so "abc" and
            // "138…" become "abc138…"; either part may be empty.
            SharePreferencesUtil.putString(mContext,"LogoutActivity_KEY","$defaultAccount$defaultPhone")
            logout()
        }
    }

    override fun initData() {
        logoutAppAdapter.update(logoutAppList,true)
        logoutInfoAdapter.update(logoutInfoList,true)
    }


    private fun getClickablePart(): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        val span: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(mContext,R.color.cl_2879ff)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }
        spannableString.append("点击下一步即代表您已同意《用户注销协议》")
        // Offsets 12 to 20 cover the title in brackets up to the end of the 20-character text, so
        // only that part takes the blue, non-underlined style.
        spannableString.setSpan(span, 12, 20, 0)
        return spannableString
    }



    data class LogoutAppBean(val logoutAppTitle:String,val logoutAppIcon:Int){}

    inner class LogoutAppAdapter : CommonAdapter<LogoutAppBean>(this@LogoutActivity) {
        override fun itemLayoutId()= R.layout.item_logout_app_layout

        override fun convert(holder: ViewHolder?, t: LogoutAppBean?, position: Int) {
            // Items are bound only when both holder and item are present; otherwise the row is
            // left as is.
            if(holder == null || t== null) return
            holder.setText(R.id.iv_item_logout_app_title,t.logoutAppTitle)
            holder.setImageResource(R.id.iv_item_logout_app_icon,t.logoutAppIcon)
        }
    }


    inner class LogoutInfoAdapter : CommonAdapter<String>(this@LogoutActivity) {
        override fun itemLayoutId()= R.layout.item_logout_info_layout

        override fun convert(holder: ViewHolder?, t: String?, position: Int) {
            if(holder == null || t== null) return
            holder.setText(R.id.iv_item_logout_info_title,t)
        }
    }

}
