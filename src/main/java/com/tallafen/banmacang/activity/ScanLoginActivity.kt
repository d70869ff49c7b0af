/*
 * Shows a confirmation screen for a scanned login QR code and, on confirm, sends it to the
 * presenter. The QR text comes in as an intent extra and is parsed as JSON into
 * deviceLoginPostBean in initData. The confirm button posts that bean, and deviceLoginSuccess then
 * either shows a toast or opens activation, and closes the screen in both cases. The stored user
 * name is masked before it is shown.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Html
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.DeviceLoginPostBean
import com.tallafen.banmacang.bean.DeviceLoginSuccessBean
import com.tallafen.banmacang.contract.ScanLoginContract
import com.tallafen.banmacang.presenter.ScanLoginPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_scan_login.*

class ScanLoginActivity : BaseTitleActivity<ScanLoginContract.ScanLoginPresenter>(), ScanLoginContract.ScanLoginView<ScanLoginContract.ScanLoginPresenter> {


    // Set only in initData, when the QR text parses; the confirm listener posts it.
    private lateinit var deviceLoginPostBean: DeviceLoginPostBean

    // Read on first access from the extra that intentActivity writes under the same key.
    private val qrCodeStr: String by lazy { intent.getStringExtra("result_string") }//二维码内容
    private val loginName: String by lazy { SharePreferencesUtil.getString(mContext, "USER_USERNAME") }

    companion object {
        /**
         * Starts this screen with the raw scanned text; the extra key must match the one qrCodeStr
         * reads.
         */
        fun intentActivity(context: Context, qrCodeStr: String) {
            val intent = Intent(context, ScanLoginActivity::class.java)
            intent.putExtra("result_string", qrCodeStr)
            context.startActivity(intent)
        }
    }

    override fun setContentView(): Int = R.layout.activity_scan_login

    override fun initView() {
        setHeadTitle("扫码登录")

    }

    override fun initData() {
        presenter = ScanLoginPresenter(this)
        try {
            deviceLoginPostBean = Gson().fromJson(qrCodeStr, DeviceLoginPostBean::class.java)
        } catch (e: Exception) {
            ToastUtils.showCenter(this, "请扫描正确的登录二维码")
            finish()
        }
        // Keeps the first and last characters and replaces everything between them with a single
        // star, so an 11-character name shows as its first character, '*', and its last character.
        // A blank name shows nothing.
        val phone = if (!StringUtil.isBlank(loginName)) loginName.replaceRange(1, loginName.length - 1, "*") else ""
        // &#160; entities keep the spacing around the name, since Html.fromHtml collapses ordinary
        // repeated spaces.
        val str = "${resources.getString(R.string.app_name)}账号&#160;&#160;&#160;&#160;&#160;&#160;<tt><font color='#333333'>${phone}</tt></font>&#160;&#160;&#160;&#160;&#160;&#160;在其他设备登录"
        tv_scan_login_title.text = Html.fromHtml(str)
        Logger.d(qrCodeStr)
    }

    override fun initListener() {
        tv_scan_login_determine.setOnClickListener {
            presenter.postDeviceLogin(deviceLoginPostBean)
        }
        tv_scan_login_cancel.setOnClickListener { finish() }
    }


    /**
     * 设备登录成功
     */
    override fun deviceLoginSuccess(deviceLoginSuccessBean: DeviceLoginSuccessBean) {
        val data = deviceLoginSuccessBean.data
        // A value other than 0 or 1 takes neither branch, but the screen still closes below.
        when (data.need_active) {
            //0 不需要
            0 -> {
                ToastUtils.showCenter(this, "登录成功")
            }
            //1 需要
            1 -> {
                ActivationCodeActivity.intentActivity(this, data)
            }
        }


        this@ScanLoginActivity.finish()
    }


}
