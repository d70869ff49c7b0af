/*
 * Runs the settings screen. It shows the app version, the cache size and the WeChat binding state,
 * and sends taps to sub-screens, cache clearing or logout. WXBind sends an auth request to WeChat,
 * and the returned code arrives through EventBus in onEvent. onEvent picks the presenter's bind or
 * change call from isBindWX. The presenter replies through bindWXSuccess or changeWXSuccess, which
 * save the new open id and recompute the flag.
 */
package com.tallafen.banmacang.activity

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.contract.SetContract
import com.tallafen.banmacang.help.APPSettingsHelper
import com.tallafen.banmacang.presenter.SetPresenter
import com.tallafen.banmacang.utils.ActivityCollector
import com.tallafen.banmacang.utils.CleanMessageUtil
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.share.ShareUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe

class SetActivity : BaseTitleActivity<SetContract.SetPresenter>(), SetContract.SetView<SetContract.SetPresenter> {

    override fun initView() {
        setHeadTitle(getString(R.string.sys_setting))
        findViewById<TextView>(R.id.tv_about_us).text = getString(R.string.versior_str) + StringUtil.getVersionName(this)
        // If reading the cache size fails, the error is only logged and the label keeps its layout
        // text.
        try {
            findViewById<TextView>(R.id.tv_set_cache).text = CleanMessageUtil.getTotalCacheSize(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The open id saved under "USER_WX_OPENID" sets the binding state. A null or blank value
        // counts as unbound, so an empty string shows "去绑定".
        isWXOpenId = SharePreferencesUtil.getString(this, "USER_WX_OPENID")
        isBindWX = !isWXOpenId.isNullOrBlank()
        if (!isBindWX) {
            findViewById<TextView>(R.id.tv_bind_wx).text = "去绑定"
        } else if (isBindWX) {
            findViewById<TextView>(R.id.tv_bind_wx).text = "变更"
        }
        APPSettingsHelper.viewInVisibility(findViewById<LinearLayout>(R.id.ll_bind_wx), "DFH")
    }

    override fun initData() {
        presenter = SetPresenter(this)
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.ll_bind_wx).setOnClickListener {
            //微信绑定
            WXBind()
        }

        findViewById<RelativeLayout>(R.id.rl_count_safe).setOnClickListener {
            //安全中心
            startActivity(CountSafeActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.ll_clear_cache).setOnClickListener {
            //清除缓存
            DialogUtils.showMakeSureDialog(this, getString(R.string.clean_cache_str), getString(R.string.confirm_clean_cache_str)) {
                // The label is set to "0KB" directly rather than measured again after clearing.
                CleanMessageUtil.clearAllCache(this)
                findViewById<TextView>(R.id.tv_set_cache).text = "0KB"
                showToast(getString(R.string.clean_cache_success_str))
            }
        }

        findViewById<LinearLayout>(R.id.ll_about_us).setOnClickListener {
            //关于我们
            startActivity(AboutUsActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.ll_logout).setOnClickListener {
            //注销账户
            startActivity(LogoutActivity::class.java)
        }

        findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            //退出登录
            DialogUtils.showMakeSureDialog(this, getString(R.string.log_out_str), getString(R.string.confirm_log_out_str)) {
                // Order matters here: user data is cleared first, then the login screen is
                // started, then ActivityCollector closes its tracked activities, then the toast is
                // shown.
                cleanUserData(mContext)
                startActivity(LoginActivity::class.java)
                ActivityCollector.finishAll()
                ToastUtils.showCenter(mContext, getString(R.string.log_out_success_str))
            }
        }
    }

    /**
     * Saves the returned id and derives the label from it, so a blank id from the server shows the
     * unbound text again.
     */
    override fun bindWXSuccess(isWXOpenId: String?) {
        this.isWXOpenId = isWXOpenId
        isBindWX = !this.isWXOpenId.isNullOrBlank()
        SharePreferencesUtil.putString(mContext, "USER_WX_OPENID", isWXOpenId)
        ToastUtils.showCenter(this, "设置成功")
        findViewById<TextView>(R.id.tv_bind_wx).text = if (isBindWX) "变更" else "去绑定"
    }

    /**
     * Saves the id and recomputes isBindWX the same way as binding, but leaves the label text
     * unchanged.
     */
    override fun changeWXSuccess(isWXOpenId: String?) {
        this.isWXOpenId = isWXOpenId
        isBindWX = !this.isWXOpenId.isNullOrBlank()
        SharePreferencesUtil.putString(mContext, "USER_WX_OPENID", isWXOpenId)
        ToastUtils.showCenter(this, "变更成功")
    }

    /**
     * Holds the WeChat open id despite its name. isBindWX is always derived from it, and onEvent
     * reads that flag to choose between binding and changing.
     */
    private var isWXOpenId: String? = ""
    private var isBindWX: Boolean = false
    private var api: IWXAPI? = null
    private fun WXBind() {
        // When WeChat is not installed, only a toast is shown and no request is sent.
        if (ShareUtil.isWeixinAvilible(mContext)) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The state comes from APPSettingsHelper and travels with the request through WeChat
            // and back.
            req.state = APPSettingsHelper.getWXState()
            api?.sendReq(req)
        } else {
            Toast.makeText(mContext, "手机未安装微信", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Gets the auth code from WeChat. It runs only while this activity is registered, which
     * setEventBusRegister turns on.
     */
    @Subscribe
    fun onEvent(model: EventBusModel.WXLoginCodeModel) {
        val wx_code = model.wx_code
        if (!isBindWX) {
            //未绑定
            presenter.postBindWX(wx_code)
        } else if (isBindWX) {
            //已绑定
            presenter.putChangeWX(wx_code)
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_set
    }

    /**
     * Returning true makes the base class register this activity with EventBus, which onEvent
     * needs.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }
}
