/*
 * Lets the user confirm a small verification transfer by typing the amount received, then sends it
 * through the presenter in one of two forms chosen by the CHECK_TYPE extra. The companion
 * intentActivity packs wallet and bank details into extras, initView copies them into fields and
 * fills the labels, and the tv_next click builds the request from those fields plus the typed
 * amount. The presenter, created in initData, answers through sucess or personalActivateSuccess,
 * and each one opens a result screen and finishes this one.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ActivateBankPostBean
import com.tallafen.banmacang.contract.CheckMoneyContract
import com.tallafen.banmacang.presenter.CheckMoneyPresenter
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import kotlinx.android.synthetic.main.activity_check_money.*
import org.greenrobot.eventbus.EventBus

/**
 * 核对金额界面
 */
class CheckMoneyActivity : BaseTitleActivity<CheckMoneyContract.CheckMoneyPresenter>(),
    CheckMoneyContract.CheckMoneyView<CheckMoneyContract.CheckMoneyPresenter> {

    /**
     * Filled from the intent in initView; a missing extra falls back to an empty string, so the
     * request built on click never holds null for these.
     */
    private var walletId = ""
    private var wallType = ""
    private var bankSn = ""
    private var bankNum = ""
    private var accountName = ""
    private var bankName = ""


    private val inputInfilter by lazy{MoneyValueFilter()}
    /**
     * Read on first access. A value of 0, which is also the default when the extra is absent,
     * selects the bank-card request, and 1 selects the personal activation map.
     */
    private val checkType by lazy{intent.getIntExtra("CHECK_TYPE",0)}

    override fun initView() {
        setHeadTitle(getString(R.string.check_money))
        setTitleMainBackground(R.color.cl_FFFFFF)
        wallType = intent.getStringExtra("WALLET_TYPE") ?:""
        walletId = intent.getStringExtra("WALLET_ID") ?:""
        bankSn = intent.getStringExtra("BANK_SN") ?:""
        bankNum = intent.getStringExtra("BANK_NUM") ?:""
        accountName = intent.getStringExtra("BANK_ACCOUNT_NAME") ?:""
        bankName = intent.getStringExtra("BANK_NAME") ?:""

        et_money.filters = arrayOf(inputInfilter)
        tv_name.text = accountName
        tv_bank_name.text = bankName
        tv_code.text = bankNum
        tv_mark.text = "您提交的信息合法有效。平台已给${accountName}提交一笔打款申请，预计实时到账，请于到账后在此确认到账金额。同一笔交易可验证次数不超过三次，待验证有效期为三个自然日，单日累计代付次数不超过五次。"

    }

    override fun initData() {
        presenter = CheckMoneyPresenter(this)
    }

    override fun initListener() {
        super.initListener()

        et_money.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                tv_next.apply {
                    // tv_next is selected and clickable only while the amount holds non-whitespace
                    // text; for example "  " keeps it disabled.
                    isSelected = et_money.text.isNotBlank()
                    isClickable = et_money.text.isNotBlank()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        iv_clear.setOnClickListener {
            et_money.setText("")
        }

        tv_next.setOnClickListener {
            // The blank check is repeated at click time, so a blank amount never reaches the
            // presenter even if the button is still clickable.
            if (et_money.text.isBlank()) return@setOnClickListener

            when(checkType){
                0 -> {
                    // The typed amount goes into the money slot exactly as entered, while the code
                    // slot and the last slot stay null.
                    presenter.postData(
                        ActivateBankPostBean(
                            walletId,
                            wallType,
                            bankSn,
                            null,
                            bankNum,
                            et_money.text.toString(),
                            null
                        )
                    )
                }
                1 -> {
                    // Unlike the bank-card branch, the amount is trimmed here, so " 0.12 " is sent
                    // as "0.12". Any checkType other than 0 or 1 sends nothing.
                    val msg = et_money.text.toString()
                    presenter.postPersonalActivate(mapOf("wallet_id" to walletId,"wallet_type" to wallType,"money" to msg.trim()))
                }

            }


        }
    }

    /**
     * 打款验证成功，银行卡绑定完成
     */
    override fun sucess() {
        // Opens the success screen with the BIND_BANK_CARD_SUCESS tag and empty or null details,
        // then broadcasts the same string on EventBus before closing.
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

    /**
     * 打款验证激活成功
     */
    override fun personalActivateSuccess() {
        // Stores 0 under USER_PUBLIC_STATUS_KEY before leaving, so later reads of that preference
        // see the new status.
        SharePreferencesUtil.putInt(mContext,"USER_PUBLIC_STATUS_KEY",0)
        VerifiedResultActivity.intentActivity(this,2)
        finish()
    }

    override fun setContentView(): Int {
       return R.layout.activity_check_money
    }

    companion object{
        fun intentActivity(context: Context,
                           walletId: String,
                           wallType: String,
                           bankSn: String,
                           bankNum: String,
                           accountName: String,
                           bankName: String,
                           checkType:Int = 0
                           ){
            // Each extra key must match the one read in initView, or that field silently ends up
            // empty there. checkType defaults to 0, which is the bank-card path.
            val intentActivity = Intent(context,CheckMoneyActivity::class.java)
            intentActivity.apply {
                putExtra("WALLET_ID",walletId)
                putExtra("WALLET_TYPE",wallType)
                putExtra("BANK_SN",bankSn)
                putExtra("BANK_NUM",bankNum)
                putExtra("BANK_ACCOUNT_NAME",accountName)
                putExtra("BANK_NAME",bankName)
                putExtra("CHECK_TYPE",checkType)
            }
            context.startActivity(intentActivity)
        }

    }

}
