/*
 * Runs a two-stage real-name verification screen. Stage 0 collects a name, an ID number and a
 * phone number for ID recognition, and stage 1 binds a bank card using an SMS code. pageType
 * decides which panel is shown, which fields isValid checks and which presenter call the confirm
 * button makes. When the ID result comes back with status "1", the screen switches to stage 1 in
 * place and carries over the wallet id, name and phone. In stage 1 the bank dialog sets bankId,
 * the code request stores bankSN, and activation sends walletId, bankSN, the SMS code and the card
 * number.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ActivateBankPostBean
import com.tallafen.banmacang.bean.IdCardCodeBean
import com.tallafen.banmacang.bean.NameAuthBean
import com.tallafen.banmacang.bean.WalletSetData
import com.tallafen.banmacang.contract.NameAuthContract
import com.tallafen.banmacang.presenter.NameAuthPresenter
import com.tallafen.banmacang.utils.TimeCountUtil
import com.tallafen.banmacang.widget.SelectBankBottomDialog

/**
 * 实名认证
 */
class NameAuthActivity : BaseTitleActivity<NameAuthContract.NameAuthPresenter>(),
    NameAuthContract.NameAuthView<NameAuthContract.NameAuthPresenter> {



    companion object {
        /**
         * 进入认证
         * @param pageType 页面类型 0 身份证认证 1 银行卡认证
         */
        fun intentActivity(context: Context,pageType:Int?=0){
            // The "PAGE_TYPE" key must match the one initData reads, which falls back to 0.
            val intent = Intent(context, NameAuthActivity::class.java).apply {
                putExtra("PAGE_TYPE",pageType)
            }
            context.startActivity(intent)
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_name_auth
    }

    override fun initView() {
        setHeadTitle("实名认证")
        selectBankBottomDialog.setTitle("请选择开户银行")
        selectBankBottomDialog.setIsIdCard(true)
    }
    /**
     * 页面类型 0 身份证认证 1 银行卡认证
     */
    private var pageType: Int = 0

    /**
     * Starts empty and is read from the "WALLET_ID" extra, which intentActivity never puts. Later
     * it is replaced by the bank-name response or the ID-recognition response.
     */
    private var walletId = ""

    /**
     * Filled from the third argument of the bank dialog callback. The code request refuses to run
     * while it is blank.
     */
    private var bankId = ""

    /**
     * Comes from the SMS-code response and is sent with the activation request, so a code must be
     * requested before submitting.
     */
    private var bankSN = ""

    private val selectBankBottomDialog: SelectBankBottomDialog by lazy { SelectBankBottomDialog(this) }
    /**
     * Counts down 60 * 1000 = 60000 ms in 1000 ms ticks on the get-code button. It is lazy so the
     * view lookup happens after the layout is set.
     */
    private val timeCountUtil: TimeCountUtil by lazy { TimeCountUtil(60 * 1000, 1000,findViewById<TextView>(R.id.tv_bank_code_get)) }

    override fun initData() {
        presenter = NameAuthPresenter(this)
        pageType =intent.getIntExtra("PAGE_TYPE",0)
        walletId = intent.getStringExtra("WALLET_ID").orEmpty()
        // Page type 0 shows the ID panel. Any other value shows the bank panel and first asks the
        // presenter for the account name and phone.
        if(pageType==0){
            findViewById<ImageView>(R.id.iv_top_bg).setImageResource(R.mipmap.rz_01)
            findViewById<ConstraintLayout>(R.id.cl_id_card).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_sure).text = "确定"
        }else{
            presenter.getBankName()
            findViewById<ImageView>(R.id.iv_top_bg).setImageResource(R.mipmap.rz_02)
            findViewById<ConstraintLayout>(R.id.cl_bank_card).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_sure).text ="确认提交"
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            if(isValid()){
                if(pageType==0){
                    // Sends wallet_type as the string "2", while the SMS-code request sends it as
                    // the number 2.
                    presenter.postIdCardRecognize(
                        mapOf(
                            "personal_name" to findViewById<EditText>(R.id.et_person_name).text.toString().trim(),
                            "card_id" to findViewById<EditText>(R.id.et_id_card).text.toString().trim(),
                            "reserved_phone" to findViewById<EditText>(R.id.et_phone).text.toString().trim(),
                            "wallet_type" to "2",
                        )
                    )
                }else{
                    // Arguments are positional: wallet id, type "2", bank serial, SMS code, then
                    // card number.
                    presenter.activateBankCard(
                        ActivateBankPostBean(
                            walletId,
                            "2",
                            bankSN,
                            findViewById<EditText>(R.id.et_bank_code).text.toString().trim(),
                            findViewById<EditText>(R.id.et_bank_card_code).text.toString().trim(),
                            money = null, is_default = 1
                        )
                    )
                }
            }
        }
        findViewById<TextView>(R.id.tv_bank_code_get).setOnClickListener {
            // Repeats the card and bank checks from isValid, so the countdown only starts when a
            // request will be made.
            if (findViewById<EditText>(R.id.et_bank_card_code).text?.trim()?.isBlank() == true){
                showToast("请输入本人提现储蓄卡卡号")
                return@setOnClickListener
            }
            if (bankId.isBlank()){
                showToast("请选择储蓄卡所属银行")
                return@setOnClickListener
            }
            timeCountUtil.start()
            presenter.postIdCardRecognizeCode(
                mapOf(
                    "wallet_id" to walletId,
                    "wallet_type" to 2,
                    "bank_id" to bankId,
                    "bank_num" to findViewById<EditText>(R.id.et_bank_card_code).text.toString().trim(),
                )
            )
        }
        findViewById<TextView>(R.id.tv_bank_name).setOnClickListener {
            selectBankBottomDialog.show()
        }
        // Only the third callback value is kept as bankId; the name is shown so that isValid's
        // bank-name check passes.
        selectBankBottomDialog.selectBankCallBack { bankNAme, bankCode, bankCodeCode, subBankCode ->
            bankId = bankCodeCode
            findViewById<TextView>(R.id.tv_bank_name).text = bankNAme
        }
    }

    /**
     * 内容验证
     */
    private fun isValid(): Boolean {
        // Checks fields in screen order and stops at the first blank one, showing its toast, so
        // one message appears per tap.
        if (pageType == 0){
            if (findViewById<EditText>(R.id.et_person_name).text?.trim()?.isBlank() == true){
                showToast("请输入真实姓名")
                return false
            }
            if (findViewById<EditText>(R.id.et_id_card).text?.trim()?.isBlank() == true){
                showToast("请输入本人身份证号码")
                return false
            }
            if (findViewById<EditText>(R.id.et_phone).text?.trim()?.isBlank() == true){
                showToast("请输入预留手机号")
                return false
            }
        }else{
            if (findViewById<EditText>(R.id.et_bank_card_code).text?.trim()?.isBlank() == true){
                showToast("请输入本人提现储蓄卡卡号")
                return false
            }
            // The bank is checked through the displayed name rather than bankId.
            if (findViewById<TextView>(R.id.tv_bank_name).text?.trim()?.isBlank() == true){
                showToast("请选择储蓄卡所属银行")
                return false
            }
            if (findViewById<EditText>(R.id.et_bank_code).text?.trim()?.isBlank() == true){
                showToast("请输入短信验证码")
                return false
            }
        }
        return true
    }

    /**
     * Success opens the result page with 0 and closes this screen.
     */
    override fun successRecognize() {
        VerifiedResultActivity.intentActivity(this,0)
        finish()
    }

    /**
     * Failure opens the result page with 1 but leaves this screen open behind it.
     */
    override fun errorRecognize() {
        VerifiedResultActivity.intentActivity(this,1)
    }

    /**
     * Fills the bank panel's name and phone and replaces walletId with the server's wallet id.
     */
    override fun successBankName(walletSetData: WalletSetData) {
        findViewById<TextView>(R.id.et_bank_card_name).text = walletSetData.account_name
        findViewById<TextView>(R.id.tv_bank_phone).text = walletSetData.reserved_phone
        walletId = walletSetData.wallet_id

    }

    /**
     * With null data the previous bankSN is kept, but the success toast is still shown.
     */
    override fun successPhoneCode(idCardCodeBean: IdCardCodeBean?) {
        idCardCodeBean?.data?.let {
            bankSN = it.bank_SN
        }
        showToast("发送成功")
    }

    /**
     * Only status "1" moves the screen to the bank stage; any other status or null data leaves it
     * as it is.
     */
    override fun successIdAuth(nameAuthBean: NameAuthBean?) {
        nameAuthBean?.data?.let {
            if(it.status=="1"){
                pageType=1
                findViewById<ImageView>(R.id.iv_top_bg).setImageResource(R.mipmap.rz_02)
                walletId = it.wallet_id
                bankSN= bankSN
                findViewById<TextView>(R.id.tv_sure).text ="确认提交"
                findViewById<ConstraintLayout>(R.id.cl_bank_card).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_id_card).visibility = View.GONE
                // Copies the phone and name entered in the ID panel into the bank panel, so stage
                // 1 needs no second fetch.
                findViewById<TextView>(R.id.tv_bank_phone).text = findViewById<EditText>(R.id.et_phone).text.toString().trim()
                findViewById<TextView>(R.id.et_bank_card_name).text = findViewById<EditText>(R.id.et_person_name).text.toString().trim()
            }

        }
    }

    /**
     * Cancels the countdown so it stops updating the button once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeCountUtil.cancel()
    }
}
