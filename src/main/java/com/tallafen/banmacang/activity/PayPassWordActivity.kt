/*
 * Screen for setting a payment password (PAGE_TYPE 0) or changing it (any other value), for the
 * phone number passed as MOBILE. Tapping tv_code requests an image captcha. sucessImageCode shows
 * it in a dialog and keeps its uuid. Confirming the dialog sends the typed captcha, the phone and
 * that uuid to request an SMS code, and sucessCode then starts a 60-second countdown. Saving runs
 * isVaild, then posts the phone, page type, SMS code and hashed new password. On success the
 * screen returns RESULT_OK, broadcasts a string event on EventBus and finishes.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ImageCodeModel
import com.tallafen.banmacang.contract.PayPassWordContract
import com.tallafen.banmacang.presenter.PayPassWordPresenter
import com.tallafen.banmacang.utils.BitmapUtils
import com.tallafen.banmacang.utils.HttpSHA1
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeCountUtil
import com.tallafen.banmacang.widget.ClearEditText
import com.tallafen.banmacang.widget.CustomImageCodeDialog

import org.greenrobot.eventbus.EventBus

/**设置支付密码*/
class PayPassWordActivity : BaseTitleActivity<PayPassWordContract.PayPassWordPresenter>(), PayPassWordContract.PayPassWordView<PayPassWordContract.PayPassWordPresenter> {
    private var pageType = 0 //页面类型 0 设置密码 1修改密码
    private val timeCount by lazy {
        // The countdown runs on the same tv_code view that requests the captcha, and it is started
        // only from sucessCode.
        TimeCountUtil(60000, 1000, findViewById(R.id.tv_code))
    }

    override fun setContentView(): Int {
        return R.layout.activity_pay_pass_word
    }

    override fun initView() {
        // Any value other than 0 takes the change branch below.
        pageType = intent.getIntExtra("PAGE_TYPE", 0)
        phone = intent.getStringExtra("MOBILE") ?: ""
        // The masked number is only for display; the full phone is what gets sent to the
        // presenter.
        findViewById<TextView>(R.id.tv_phone).text = StringUtil.hideMobilePhone(phone)
        if (pageType == 0) {
            setHeadTitle(getString(R.string.set_pay_password))
            findViewById<TextView>(R.id.tv_new_word_title).text = getString(R.string.set_pay_pass_word)
            findViewById<TextView>(R.id.tv_confirm_word_title).text = getString(R.string.confirm_pay_pass_word)
        } else {
            setHeadTitle(getString(R.string.change_pay_password))
            // cl_change is made visible only in change mode.
            findViewById<ConstraintLayout>(R.id.cl_change).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_new_word_title).text = getString(R.string.set_new_password)
            findViewById<TextView>(R.id.tv_confirm_word_title).text = getString(R.string.confirm_new_password)
        }
    }

    override fun initData() {
        presenter = PayPassWordPresenter(this)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_code).setOnClickListener {
            //获取图片验证码
            presenter.getImageCode()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            if (isVaild()) {
                // The new password's trimmed text is passed through HttpSHA1.getSha1, and that
                // result is sent instead of the text itself. The page type goes as a string, "0"
                // or "1".
                presenter.postData(phone, pageType.toString(), findViewById<ClearEditText>(R.id.et_code).text?.trim().toString(), HttpSHA1.getSha1(findViewById<ClearEditText>(R.id.et_new_word).text?.trim().toString()))
            }
        }
        imgDialog.setOnImageCodeFinish(object : CustomImageCodeDialog.OnImageCodeFinish {
            override fun onImageCodeValidation(imageCode: String) {
                // uuid is the one saved from the most recent image, so after a refresh the typed
                // captcha is paired with the newly shown picture.
                presenter.sendCode(phone, imageCode, uuid)
            }

            override fun onImageRefresh() {
                // A refresh requests a new image, and sucessImageCode then replaces uuid.
                presenter.getImageCode()
            }

        })
    }

    /**
     * Checks stop at the first failure and show a toast. Set mode skips the SMS-code check that
     * change mode does first. Both sides are trimmed before comparing: "123456" and "123456 "
     * match, while "12345" fails the six-character check.
     */
    private fun isVaild(): Boolean {
        if (pageType == 0) {
            //判断字符串是否全为空格 判断长度
            if (findViewById<ClearEditText>(R.id.et_new_word).text?.trim().toString().isNullOrBlank()) {
                showToast(getString(R.string.plz_input_new_pass_word))
                return false
            }
            if (findViewById<ClearEditText>(R.id.et_new_word).text?.trim().toString().length != 6) {
                showToast(getString(R.string.pay_word_length_must_six))
                return false
            }
            if (findViewById<ClearEditText>(R.id.et_confirm_word).text?.trim().toString().isNullOrBlank()) {
                showToast(getString(R.string.plz_input_confirm_password))
                return false
            }
            if (findViewById<ClearEditText>(R.id.et_new_word).text?.trim().toString() != findViewById<ClearEditText>(R.id.et_confirm_word).text?.trim().toString()) {
                showToast(getString(R.string.password_twice_imput_not_same))
                return false
            }
        } else {
            if (findViewById<ClearEditText>(R.id.et_code).text?.trim().toString().isNullOrBlank()) {
                showToast(getString(R.string.plz_input_sms_code))
                return false
            }
            if (findViewById<ClearEditText>(R.id.et_new_word).text?.trim().toString().isNullOrBlank()) {
                showToast(getString(R.string.plz_input_new_pass_word))
                return false
            }
            if (findViewById<ClearEditText>(R.id.et_new_word).text?.trim().toString().length != 6) {
                showToast(getString(R.string.pay_word_length_must_six))
                return false
            }
            if (findViewById<ClearEditText>(R.id.et_confirm_word).text?.trim().toString().isNullOrBlank()) {
                showToast(getString(R.string.plz_input_confirm_password))
                return false
            }
            if (findViewById<ClearEditText>(R.id.et_new_word).text?.trim().toString() != findViewById<ClearEditText>(R.id.et_confirm_word).text?.trim().toString()) {
                showToast(getString(R.string.password_twice_imput_not_same))
                return false
            }
        }
        return true
    }

    override fun sucessData() {
        showToast(getString(R.string.sucess_save))
        setResult(Activity.RESULT_OK, Intent())
        // Other screens subscribed on the default EventBus get this exact string. Any receiver
        // must compare against the same spelling.
        EventBus.getDefault().post("SET_PASSWORD_SUCESS")
        finish()
    }

    override fun sucessCode() {
        showToast(getString(R.string.send_success_str))
        // Starting here, and not on the tap, means the countdown begins only after a code was
        // actually sent.
        timeCount.start()
    }

    override fun sucessImageCode(result: ImageCodeModel?) {
        imgDialog.show()
        //显示图片
        val bitmap = BitmapUtils.base64ToBitmap(result?.data?.base64image)
        // uuid becomes empty when the result or its data is missing.
        uuid = result?.data?.uuid ?: ""
        imgDialog.loadImageCode(bitmap)
    }

    /**
     * No action is taken. Since the countdown starts only in sucessCode, after a failed send it
     * has not started.
     */
    override fun errorSmsCode() {

    }

    override fun onDestroy() {
        super.onDestroy()
        timeCount.cancel()
    }

    //获取图片验证码弹框
    private val imgDialog: CustomImageCodeDialog by lazy {
        CustomImageCodeDialog(this)
    }

    private var phone = ""
    private var uuid = ""

    companion object {
        /**
         * The extra keys must match those read in initView: PAGE_TYPE and MOBILE.
         */
        fun intentActivity(context: Context, pageType: Int, phone: String): Intent {
            val intent = Intent(context, PayPassWordActivity::class.java)
            intent.putExtra("PAGE_TYPE", pageType)
            intent.putExtra("MOBILE", phone)
            return intent
        }
    }
}
