/*
 * Screen that confirms a bank card by SMS code, started through intentActivity with the card's id,
 * serial and phone number. The phone number fills the phone field. The code button checks the
 * phone field, starts a 60-second countdown and asks the presenter to send a code. The next button
 * checks both fields, then submits the serial, id and code. When the presenter reports success,
 * the screen returns RESULT_OK and closes. initData creates the presenter, and both click handlers
 * use it.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.PayCardCodeBean
import com.tallafen.banmacang.contract.PayCardCheckContract
import com.tallafen.banmacang.presenter.PayCardCheckPresenter
import com.tallafen.banmacang.utils.TimeCountUtil
import com.tallafen.banmacang.utils.ToastUtils

class PayCardCheckActivity : BaseTitleActivity<PayCardCheckContract.PayCardCheckPresenter>(),
        PayCardCheckContract.PayCardCheckView<PayCardCheckContract.PayCardCheckPresenter> {


    /**
     * Falls back to -1 when the starting Intent carries no BANK_ID.
     */
    private val bankId by lazy {
        intent.getIntExtra("BANK_ID", -1)
    }
    private val bankSn by lazy {
        intent.getStringExtra("BANK_SN") ?: ""
    }
    private val phone by lazy {
        intent.getStringExtra("MOBILE")
    }
    /**
     * Built with 60000 ms total and 1000 ms steps on the code button. Lazy, so findViewById runs
     * only after the layout has been set.
     */
    private val timeCount by lazy {
        TimeCountUtil(60000, 1000, findViewById<TextView>(R.id.tv_pay_card_code_btn))

    }

    companion object {
        /**
         * The extra keys must match the ones the lazy fields read: BANK_SN, MOBILE and BANK_ID.
         */
        fun intentActivity(context: Context, id: Int, bankSn: String, phone: String): Intent {
            val intent = Intent(context, PayCardCheckActivity::class.java)
            intent.putExtra("BANK_SN", bankSn)
            intent.putExtra("MOBILE", phone)
            intent.putExtra("BANK_ID", id)
            return intent
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_check_pay_card
    }

    override fun initView() {
        setHeadTitle(getString(R.string.check_phone_num))
        setTitleLine(true)
        findViewById<EditText>(R.id.tv_pay_card_phone).setText(phone)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_pay_card_next_btn).setOnClickListener {
            // toString never yields null, so this is a blank check on the trimmed phone text.
            if (findViewById<EditText>(R.id.tv_pay_card_phone).text.toString().trim().isNullOrBlank()) {
                ToastUtils.showCenter(this, "请输入手机号")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_pay_card_code_title).text.toString().trim().isNullOrBlank()) {
                ToastUtils.showCenter(this, "请输入验证码")
                return@setOnClickListener
            }
            // The trimmed code goes out with the serial and id. The phone number is not part of
            // this call.
            presenter.putPayCard(bankSn, bankId, findViewById<EditText>(R.id.et_pay_card_code_title).text.toString().trim())
        }
        findViewById<TextView>(R.id.tv_pay_card_code_btn).setOnClickListener {
            if (findViewById<EditText>(R.id.tv_pay_card_phone).text.toString().trim().isNullOrBlank()) {
                ToastUtils.showCenter(this, "请输入手机号")
                return@setOnClickListener
            }
            // The countdown starts before the request is made, so it runs whatever the send result
            // turns out to be.
            timeCount.start()
            presenter.postPayCard(bankId, findViewById<EditText>(R.id.tv_pay_card_phone).text.toString().trim())
        }
    }

    override fun initData() {
        presenter = PayCardCheckPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        timeCount.cancel()
    }

    /**
     * Only shows a toast. The returned bean is not read.
     */
    override fun postPayCardSuccess(payCardCodeBean: PayCardCodeBean) {
        ToastUtils.showCenter(this, "发送成功")
    }

    override fun putPayCardSuccess() {
        ToastUtils.showCenter(this, "设置成功")
        // RESULT_OK tells the caller that started this screen for a result that the card was set.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
