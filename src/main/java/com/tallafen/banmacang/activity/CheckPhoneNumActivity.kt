/*
 * Verifies a bank card by an SMS code: the user types the code sent to the masked phone number,
 * and the activity posts it through the presenter with the wallet and bank identifiers. A
 * countdown on tv_code starts as soon as the view is set up. Tapping tv_code resends by repeating
 * the add-bank-card request stored in the DATA extra, and a successful resend replaces bankNum and
 * bankSn with the returned values, which the next verification then uses. Errors show in tv_error,
 * and on success the result screen opens and this one finishes.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ActivateBankPostBean
import com.tallafen.banmacang.bean.AddBankBean
import com.tallafen.banmacang.bean.AddBankCardPostBean
import com.tallafen.banmacang.contract.CheckPhoneNumContract
import com.tallafen.banmacang.presenter.CheckPhoneNumPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeCountUtil
import kotlinx.android.synthetic.main.activity_check_phone_num.*
import org.greenrobot.eventbus.EventBus

/**
 * 验证手机号界面
 */
class CheckPhoneNumActivity : BaseTitleActivity<CheckPhoneNumContract.CheckPhoneNumPresenter>(),
    CheckPhoneNumContract.CheckPhoneNumView<CheckPhoneNumContract.CheckPhoneNumPresenter> {

    /**
     * Built lazily with 60 * 1000, 1000 and tv_code, so the view is looked up only on first use in
     * initView; it is cancelled in onDestroy.
     */
    private val timeCount by lazy { TimeCountUtil(60 * 1000,1000,tv_code) }
    private var mData: AddBankCardPostBean? =null
    private var walletId = ""
    private var wallType = ""
    private var bankSn = ""
    private var bankNum = ""
    private var phone = ""

    override fun initView() {

        setHeadTitle(getString(R.string.check_phone_num))

        setTitleLine(true)

        wallType = intent.getStringExtra("WALLET_TYPE") ?:""
        walletId = intent.getStringExtra("WALLET_ID") ?:""
        bankSn = intent.getStringExtra("BANK_SN") ?:""
        bankNum = intent.getStringExtra("BANK_NUM") ?:""
        phone = intent.getStringExtra("MOBILE") ?:""

        // The DATA extra is what tv_code resends. intentActivity always supplies it, and if it is
        // absent the resend click throws on mData!!.
        mData = intent.getSerializableExtra("DATA") as AddBankCardPostBean?

        tv_phone.text = StringUtil.hideMobilePhone(phone)

        timeCount.start()

    }

    override fun initData() {
        presenter = CheckPhoneNumPresenter(this)
    }

    override fun initListener() {
        super.initListener()

        tv_code.setOnClickListener {
            presenter.addBankCard(mData!!)
        }

        tv_next.setOnClickListener {
            // Sends the typed code untrimmed, with the money slot null, together with the bankSn
            // and bankNum current at click time, which may have been replaced by sucessAdd.
            presenter.postData(
                ActivateBankPostBean(
                walletId,
                wallType,
                bankSn,
                et_code.text.toString(),
                bankNum,
                null,
                null
            )
            )
        }

        et_code.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                tv_next.apply {
                    // Enables tv_next only while the code field holds non-whitespace text; the
                    // click handler itself does not recheck.
                    isSelected = et_code.text.isNotBlank()
                    isClickable = et_code.text.isNotBlank()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    /**
     * 短信验证成功，银行卡绑定完成
     */
    override fun sucess() {
        // Same success handling as the amount check: the result screen opens, then the
        // BIND_BANK_CARD_SUCESS event is posted, then this screen finishes.
        BindingSucessActivity.intentActivity(
            this,
            "BIND_BANK_CARD_SUCESS",
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        //回到输入页,关闭自身
        EventBus.getDefault().post("BIND_BANK_CARD_SUCESS")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        timeCount.cancel()
    }

    override fun postError(msg: String?) {
        tv_error.apply {
            // A null or blank message hides tv_error and clears its text, while any other message,
            // for example "code wrong", shows it with that text.
            visibility = if(msg.isNullOrBlank()) View.GONE else View.VISIBLE
            text = msg ?: ""
        }
    }

    override fun sucessAdd(addBean: AddBankBean?) {
        // A null bean or null data yields empty strings, which the next verification request would
        // then carry.
        this.bankNum = addBean?.data?.bank_num ?: ""
        this.bankSn = addBean?.data?.bank_SN ?: ""
        showToast(getString(R.string.send_success_str))
        // Restarts the countdown only after the resend succeeded; a failed resend leaves it as it
        // was.
        timeCount.start()
    }

    override fun setContentView(): Int {
       return R.layout.activity_check_phone_num
    }

    companion object{
        fun intentActivity (context: Context,
                            walletId: String,
                            wallType: String,
                            bankSn: String,
                            bankNum: String,
                            phone: String,
                            data:AddBankCardPostBean
        ){
            val intentActivity = Intent(context,CheckPhoneNumActivity::class.java)
            intentActivity.apply {
                putExtra("WALLET_ID",walletId)
                putExtra("WALLET_TYPE",wallType)
                putExtra("BANK_SN",bankSn)
                putExtra("BANK_NUM",bankNum)
                putExtra("MOBILE",phone)
                putExtra("DATA",data)
            }
            context.startActivity(intentActivity)
        }

    }

}
