/*
 * Runs the recharge screen: it loads the wallet's bank cards and recharge channels, recomputes the
 * service fee whenever the amount, the fee checkbox or the channel changes, and submits the
 * recharge through RechargePresenter. Loading is chained: initData asks for the bank list,
 * sucessBankList stores the first card and then requests the channels, and sucessWayListData
 * attaches that card to the quick-recharge item before filling the adapter. Picking a list item
 * fills the shared channel fields and t, which countFees reads, so no fee is computed until a
 * channel is picked. Quick recharge adds a password sheet and a verification-code step; the other
 * channels hand off to an offline-account, QR or CPCNPay flow.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.RechargeAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AccountRechargeBean
import com.tallafen.banmacang.bean.AccountRechargeData
import com.tallafen.banmacang.bean.AccountRechargePostBean
import com.tallafen.banmacang.bean.O2oReceiveData
import com.tallafen.banmacang.bean.RechargeBankListBean
import com.tallafen.banmacang.bean.RechargeWaData
import com.tallafen.banmacang.bean.RechargeWayBean
import com.tallafen.banmacang.contract.RechargeContract
import com.tallafen.banmacang.presenter.RechargePresenter
import com.tallafen.banmacang.utils.BigDecimalUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.HttpSHA1
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.BankSelectDialog
import com.tallafen.banmacang.widget.ClearEditText
import com.tallafen.banmacang.widget.CustomGetCodeDialog
import com.cpcn.cpcn_pay_sdk.CPCNPay
import com.password.keybord.PayPasswordBottomSheet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 充值页面
 */
class RechargeActivity : BaseTitleActivity<RechargeContract.RechargePresenter>(), RechargeContract.RechargeView<RechargeContract.RechargePresenter> {

    /**
     * Channel last picked in the list, set only by the item callback with request 0; countFees
     * returns at once while it is null.
     */
    private var t:RechargeWaData ?= null
    /**
     * Percentage fee as a Double; only the percentage branches of countFees write it, so fixed-fee
     * channels leave the previous value here.
     */
    private var fees = 0.00 //手续费（公式计算）
    /**
     * With the fee checkbox on this is amount plus fee (what the user pays); with it off it is
     * amount minus fee (what reaches the account). Example: amount 100, fee 2 gives 102 or 98.
     */
    private var lastMoney = 0.00   //手续费以后的金额或者账户余款
    private var isSelect = false //是否选中
    /**
     * Mirrors isSelect as 1 or 0 and is sent as the last argument of every
     * AccountRechargePostBean.
     */
    private var isDefault = 0 //是否是默认 默认1 非默认0
    private val mAdapter by lazy { RechargeAdapter(this) }
    /**
     * Being lazy, the dialog reads walletId when it is first touched rather than when the activity
     * is created, so walletId must already hold the intent value by then.
     */
    private val bankDialog by lazy { BankSelectDialog(this,walletId) }
    private val getCodeDialog by lazy { CustomGetCodeDialog(this) }
    private val inputInfilter by lazy { MoneyValueFilter() }
    private val passWordDialg by lazy { PayPasswordBottomSheet(this) }
    /**
     * Display name of the picked channel; the click handler, rechargeError and sucessRecharge all
     * branch by comparing it with the same channel-name strings, so those strings must match the
     * server names exactly.
     */
    private var payWay = ""
    /**
     * Fee as posted to the server; set to "" when the picked channel has is_charge other than "1".
     */
    private var postFees = ""

    private var walletId = ""
    private var walletType = ""
    /**
     * payChannelId, channelId and tradeChannel are copied from the picked item and sent with every
     * recharge post.
     */
    private var payChannelId = ""
    private var channelId = ""
    private var tradeChannel = ""
    private val mData = ArrayList<RechargeWaData>()
    private var bankName = "" // 银行卡名称  示例:建设银行
    /**
     * bankName, bankNum and bankAccountId come from the first card in the bank list; the post pair
     * follows the card currently shown on the quick-recharge item, whether that first card or one
     * chosen in the dialog.
     */
    private var postBankName = "" // 选中渠道的银行名称
    private var bankAccountId = "" // 银行账户ID
    private var postBankAccountId = "" // 选中渠道的银行账户ID
    private var password = ""
    private var bankNum = ""// 银行卡号
    private var passWord = ""// 支付密码
    /**
     * Serial returned by a quick-recharge post; checkCode needs it, so the code can only be
     * checked after sucessRecharge has stored it.
     */
    private var ptnRsl = ""// 验证码校验用的流水号
    /**
     * Kept when no FROM_TYPE extra is given and passed on to the offline-account and success
     * screens.
     */
    private var fromType ="RECHARGE_SUCESS"// 界面类型
    private var accountName = ""// 账户名字
    private var reservedPhone = ""// 预留手机号码
    override fun initView() {
        setHeadTitle(getString(R.string.recharge))
        findViewById<ImageView>(R.id.iv_recharge_mark_select).setImageResource(R.mipmap.icon_unchecked_shadow)
        findViewById<ClearEditText>(R.id.et_money).filters = arrayOf(inputInfilter)
        findViewById<RecyclerView>(R.id.rv_list).also {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(this)
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(true)
        }


    }

    override fun initData() {
        // Missing extras fall back to "", except FROM_TYPE, which keeps the default above.
        walletType = intent.getStringExtra("WALLET_TYPE")?:""
        walletId = intent.getStringExtra("WALLET_ID")?:""
        reservedPhone = intent.getStringExtra("MOBILE")?:""
        accountName = intent.getStringExtra("BANK_ACCOUNT_NAME")?:""
        fromType = intent.getStringExtra("FROM_TYPE") ?:"RECHARGE_SUCESS"
        // The presenter is assigned before getBankList is called; its answer arrives in
        // sucessBankList, which continues the loading chain.
        presenter = RechargePresenter(this).apply {
            getBankList(walletId)
        }
    }

    override fun initListener() {
        super.initListener()
        // Checks run in order: an empty amount is rejected first, then a missing channel, before
        // any post is made.
        findViewById<TextView>(R.id.tv_recharge).setOnClickListener {
            val money = findViewById<ClearEditText>(R.id.et_money).text.toString()
            if (money.isBlank()){
                showToast(getString(R.string.plz_input_recharge_money))
                return@setOnClickListener
            }
            if (payWay.isBlank()){
                showToast(getString(R.string.plz_select_one_recharge_way))
                return@setOnClickListener
            }
            when {
                // Quick recharge only checks bankName, which exists only when the bank list had a
                // card; the post itself happens in the password sheet's listener.
                payWay==getString(R.string.quickly_rechagre) -> {
                    if (bankName.isBlank()){
                        showToast("请先添加一张充值银行卡")
                    }else{
                        passWordDialg.show()
                    }
                }
                else -> {
                    // Other channels post without password or bank fields. The second argument is
                    // the amount charged and the second-to-last the amount credited: with the
                    // checkbox on, amount 100 and fee 2 send 102 and 100; with it off they send
                    // 100 and 98.
                    presenter.postData(AccountRechargePostBean(tradeChannel,if (isSelect) StringUtil.subMoneyString(lastMoney.toString()) else findViewById<ClearEditText>(R.id.et_money).text.toString(),
                        StringUtil.subMoneyString(
                            postFees), payChannelId, "1", null,
                        null, walletType, "1", channelId, null, null, null, if (isSelect) findViewById<ClearEditText>(R.id.et_money).text.toString() else StringUtil.subMoneyString(lastMoney.toString()), isDefault))
                }
            }


        }
        // Toggling recalculates at once, so the button text and fee note switch between the
        // add-fee and deduct-fee forms.
        findViewById<ImageView>(R.id.iv_recharge_mark_select).setOnClickListener {
            isSelect =!isSelect
            isDefault = if (isSelect) 1 else 0
            findViewById<ImageView>(R.id.iv_recharge_mark_select).setImageResource(if (isSelect) R.mipmap.icon_check_shadow else R.mipmap.icon_unchecked_shadow)
            countFees()
        }
        findViewById<TextView>(R.id.tv_recharge_mark).setOnClickListener {
            DialogUtils.showWalletDialog(this,"",getString(R.string.recharge_attention_dialog),getString(R.string.i_had_know)){}
        }
        findViewById<ClearEditText>(R.id.et_money).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit recomputes the fee, so the button always shows the amount to pay for the
            // current text.
            override fun afterTextChanged(s: Editable?) {
                countFees()
            }
        })
        // Code 0 checks the entered code against ptnRsl; code 1 sends the same quick-recharge post
        // again with the stored passWord, and the reply passes through sucessRecharge, which
        // replaces ptnRsl.
        getCodeDialog.imputCallBack { code, i ->
            if (i==0){
                presenter.checkCode(walletType,code,ptnRsl)
            }else if (i==1){
                presenter.postData(AccountRechargePostBean(tradeChannel,if (isSelect) StringUtil.subMoneyString(
                    lastMoney.toString()) else findViewById<ClearEditText>(R.id.et_money).text.toString(),StringUtil.subMoneyString(
                    postFees
                ),payChannelId,"1",null,null,walletType,"1",channelId,HttpSHA1.getSha1(passWord),
                    postBankAccountId,postBankName,if (isSelect) findViewById<ClearEditText>(R.id.et_money).text.toString() else StringUtil.subMoneyString(
                        lastMoney.toString()),isDefault))
            }
        }
        // Choice 0 opens AddBankCardActivity, and onEvent reloads the dialog after binding; any
        // other choice copies the chosen card onto the quick-recharge item and into the post
        // fields.
        bankDialog.bankSelectCallBack { i, data ->
            if (i==0){
                startActivity(AddBankCardActivity.intentActivity(this,accountName,walletId,walletType,reservedPhone))
            }else{
                bankDialog.dismiss()
                mAdapter.getDataList().forEach {
                    if (it.channel_name==getString(R.string.quickly_rechagre)){
                        it.bankName=data?.bank_name?:""
                        it.bankAccountId=data?.bank_account_id?:""
                        postBankName = it.bankName?:""
                        postBankAccountId = it.bankAccountId?:""
                        // Only numbers of four or more characters get a suffix; a number ending in
                        // 5678 is shown as "(5678)", otherwise the old suffix stays.
                        if ((data?.bank_num?.length?:0)>=4){
                            val numString = data?.bank_num?:""
                            it.lastBankNum = "("+numString.substring(numString.length-4)+")"
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        // The sheet fires once the password is complete; the typed value is kept for a later
        // code-1 resend, and only its SHA-1 hash is posted.
        passWordDialg.setPasswordPayFullListener {
            passWord = it
            presenter.postData(AccountRechargePostBean(tradeChannel,if (isSelect) StringUtil.subMoneyString(lastMoney.toString()) else findViewById<ClearEditText>(R.id.et_money).text.toString(),StringUtil.subMoneyString(
                postFees
            ),payChannelId,"1",null,null,walletType,"1",channelId,HttpSHA1.getSha1(it),postBankAccountId,postBankName,if (isSelect) findViewById<ClearEditText>(R.id.et_money).text.toString() else StringUtil.subMoneyString(lastMoney.toString()),isDefault))
        }
        // Request 0 picks a channel, 1 shows its fee rules, 2 opens the bank-card dialog.
        mAdapter.itemCallBack{requet,position,t->
            if (requet==0){
                this.t = t
                payChannelId = t.pay_channel_id
                channelId = t.channel_id
                postBankAccountId = t.bankAccountId?:""
                postBankName = t.bankName?:""
                payWay = t.channel_name
                // Channel names map to trade channel codes; an unknown name yields "", which is
                // still posted.
                tradeChannel = when (t.channel_name) {
                    getString(R.string.quickly_rechagre) -> {
                        "1"
                    }
                    getString(R.string.o2o_offline_recharge) -> {
                        "6"
                    }
                    getString(R.string.alipay_qr_recharge) -> {
                        "4"
                    }
                    getString(R.string.wechat_qr_recharge) -> {
                        "5"
                    }
                    "微信支付" -> {
                        "9"
                    }
                    "支付宝支付" -> {
                        "10"
                    }
                    else -> {
                        ""
                    }
                }
                // Runs after every field above is set, so the new channel's rules take effect with
                // the amount already typed.
                countFees()
                // The fee checkbox, its label and the fee note are only shown for charging
                // channels (is_charge "1").
                if (t.is_charge=="1"){
                    findViewById<ImageView>(R.id.iv_recharge_mark_select).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_recharge_mark).visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.iv_recharge_mark_select).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_recharge_mark).visibility = View.GONE
                }
                if (t.is_charge!="1"){
                    findViewById<TextView>(R.id.tv_fees_mark).visibility = View.GONE
                }else{
                    findViewById<TextView>(R.id.tv_fees_mark).visibility = View.VISIBLE
                }
            }else if (requet==1){
                // Builds the fee text: charge_method "1" means per transaction, anything else
                // means tiers by amount; charge_type "1" means a fixed sum in yuan, otherwise a
                // percentage.
                var need = if (t.charge_method=="1") "按笔收费,\n" else "按金额阶段收费,\n"
                if (t.charge_method=="1"){
                    if (t.charge_type=="1"){
             need+=            ("每笔收服务费"+t.money_value+"元")
                    }else{
                        // A lower or upper of 0 means that bound is not set. Example: money_value
                        // "0.6", lower "2", upper "0" produces the minimum-only text.
                        if (StringUtil.checkStringBlankDouble(t.lower_charge)==0.00 && StringUtil.checkStringBlankDouble(t.upper_charge)==0.00){
                          need+=("每笔收交易金额的"+t.money_value+"%")
                        }else{
                            if (StringUtil.checkStringBlankDouble(t.upper_charge)==0.00){
                             need+=("每笔收交易金额的"+t.money_value+"%，最低收"+t.lower_charge+"元")
                            }else{
                                if (StringUtil.checkStringBlankDouble(t.lower_charge)==0.00){
                               need+= ("每笔收交易金额的"+t.money_value+"%，最高收"+t.upper_charge+"元封顶")
                                }else{
                               need+=("每笔收交易金额的"+t.money_value+"%，最低收"+t.lower_charge+"元，最高收"+t.upper_charge+"元封顶")
                                }
                            }
                        }
                    }
                }else{
                    // One line per tier; upper_money -1 marks an open tier. Tier 0 to 1000 at 0.5
                    // percent prints "0≤N<1000收0.5%", and an open tier from 5000 prints
                    // "5000≤N收…".
                    t.ladder_value?.forEach {
                  need+=  it.lower_money+"≤N"+(if (StringUtil.checkStringBlankDouble(it.upper_money)==-1.00) "" else "<"+it.upper_money)+"收"+(if (t.charge_type=="1") it.money_value  else StringUtil.checkStringBlankDouble(it.money_value))+(if (t.charge_type=="1") "元" else "%")+"\n"
                    }
                    // The overall minimum and maximum are appended after the tiers, using the same
                    // zero-means-unset rule as above.
                    if (StringUtil.checkStringBlankDouble(t.lower_charge)==0.00 && StringUtil.checkStringBlankDouble(t.upper_charge)==0.00){
                       need+=("")
                    }else{
                        if (StringUtil.checkStringBlankDouble(t.upper_charge)==0.00){
                          need+=  ("最低收"+t.lower_charge+"元")
                        }else{
                            if (StringUtil.checkStringBlankDouble(t.lower_charge)==0.00){
                                need+= ("最高收"+t.upper_charge+"元封顶")
                            }else{
                               need+=("最低收"+t.lower_charge+"元，最高收"+t.upper_charge+"元封顶")
                            }
                        }
                    }

                }
                DialogUtils.showWalletDialog(this,"温馨提示",need,"我了解了"){}
            }else if (requet==2){
                bankDialog.show()
            }
        }
    }

    /**
     * Assigns an icon per channel name, or 0 for unknown names, before handing the list to the
     * adapter.
     */
    override fun sucessWayListData(rechargeWayBean: RechargeWayBean?) {
        rechargeWayBean?.data?.forEach {
            it.imgRes = when (it.channel_name) {
                getString(R.string.quickly_rechagre) -> {
                    R.mipmap.recharge_bankcard
                }
                getString(R.string.o2o_offline_recharge) -> {
                    R.mipmap.recharge_offline
                }
                getString(R.string.alipay_qr_recharge) -> {
                    R.mipmap.recharge_alipay
                }
                getString(R.string.wechat_qr_recharge) -> {
                    R.mipmap.recharge_wechat
                }
                "支付宝支付" -> {
                    R.mipmap.recharge_alipay_pay
                }
                "微信支付" -> {
                    R.mipmap.recharge_wechat_pay
                }
                else -> {  0
                }
            }
            // The quick-recharge item starts with the first card from sucessBankList, which is why
            // the bank list is loaded first.
            if (it.channel_name==getString(R.string.quickly_rechagre)){
                it.bankName = bankName
                if (bankNum.isNotBlank() && bankNum.length>=4){
                it.lastBankNum = ("(" + bankNum.substring(bankNum.length - 4, bankNum.length) + ")")
                }
                it.bankAccountId=bankAccountId
            }
        }
        if (!rechargeWayBean?.data.isNullOrEmpty()){
            mData.addAll(rechargeWayBean?.data?: emptyList())
        }
        // The adapter receives mData, which each call only appends to.
        mAdapter.setDataList(mData)
    }

    /**
     * The fee comes from the picked channel and the typed amount, then becomes lastMoney and the
     * button and note texts. Example: percentage 0.6, amount 200, lower 2, upper 0 gives 1.2,
     * raised to "2"; amount 1000 gives 6.0, kept because an upper of 0 means no cap.
     */
    private fun countFees(){
        val result = t?:return
        val moneyText = findViewById<ClearEditText>(R.id.et_money).text
        // An empty amount skips everything, so the button text and fee note keep their previous
        // values.
        if (moneyText!!.isNotBlank()){
            val money = moneyText.toString()
            if (result.is_charge=="1"){
                if (result.charge_method=="1"){
                    if (result.charge_type=="1"){
                        postFees = result.money_value
                    }else{
                        fees = BigDecimalUtils.subFloorString(BigDecimalUtils.getMultiplyMoneyDouble(money,result.money_value)/100.00)
                        // Clamps the fee: at or below lower_charge it posts lower_charge, at or
                        // above upper_charge it posts upper_charge unless that is 0, otherwise the
                        // fee itself.
                        postFees = if (fees<=StringUtil.checkStringBlankDouble(result.lower_charge)) result.lower_charge else if (fees>=StringUtil.checkStringBlankDouble(result.upper_charge)) (if (StringUtil.checkStringBlankDouble(result.upper_charge)==0.00) BigDecimalUtils.subFloorString(fees).toString() else result.upper_charge) else BigDecimalUtils.subFloorString(fees).toString()
                    }
                }else{
                    var changKong = ""
                    // A tier matches when amount ≥ lower_money and either upper_money is -1 or
                    // amount < upper_money; if several match the last one wins, and if none do
                    // changKong stays "".
                    result.ladder_value?.forEach {
                        if (StringUtil.checkStringBlankDouble(money)>=StringUtil.checkStringBlankDouble(it.lower_money) && (StringUtil.checkStringBlankDouble(it.upper_money)==-1.00 || StringUtil.checkStringBlankDouble(money)<StringUtil.checkStringBlankDouble(it.upper_money))){
                            changKong = it.money_value
                        }
                    }
                    if (result.charge_type=="1"){
                        postFees = changKong
                    }else{
                        // Unlike the per-transaction branch, the product is not passed through
                        // subFloorString before the clamp below.
                        fees = BigDecimalUtils.getMultiplyMoneyDouble(money,changKong)/100.00
                        postFees =  if (fees<=StringUtil.checkStringBlankDouble(result.lower_charge)) result.lower_charge else if (fees>=StringUtil.checkStringBlankDouble(result.upper_charge)) (if (StringUtil.checkStringBlankDouble(result.upper_charge)==0.00) BigDecimalUtils.subFloorString(fees).toString() else result.upper_charge) else BigDecimalUtils.subFloorString(fees).toString()
                    }
                }
            }else{
                // Non-charging channels post an empty fee.
                postFees = ""
            }
            if (isSelect){
                // Checkbox on: the user pays amount plus fee, the button shows that total, and the
                // note shows the typed amount as reaching the balance.
                lastMoney =   BigDecimalUtils.getAddMoney(money,postFees).toDouble()
                findViewById<TextView>(R.id.tv_recharge).text = getString(R.string.recharge)+ "(" + getString(R.string.need_pay) + "¥" + StringUtil.subMoneyString(lastMoney.toString()) + ")"
                if (lastMoney>0.00){
                    findViewById<TextView>(R.id.tv_fees_mark).text = (getString(R.string.need_pay_service_fees)+"¥"+StringUtil.subMoneyString(postFees)+","+getString(R.string.account_balance_to_account)+"¥"+(findViewById<ClearEditText>(R.id.et_money).text))
                }else{
                    findViewById<TextView>(R.id.tv_fees_mark).text = ""
                }
            }else{
                // Checkbox off: the fee is deducted, the button shows the typed amount, and the
                // note shows the remainder; a non-positive remainder clears the note.
                lastMoney = BigDecimalUtils.getSubtractMoneyToBD(money,postFees).toDouble()
                findViewById<TextView>(R.id.tv_recharge).text = getString(R.string.recharge)+ "(" + getString(R.string.need_pay) + "¥" + findViewById<ClearEditText>(R.id.et_money).text.toString() + ")"
                if (lastMoney>0.00){
                    findViewById<TextView>(R.id.tv_fees_mark).text = (getString(R.string.need_pay_service_fees)+"¥"+StringUtil.subMoneyString(postFees)+","+getString(R.string.account_balance_to_account)+"¥"+StringUtil.subMoneyString(lastMoney.toString()))
                }else{
                    findViewById<TextView>(R.id.tv_fees_mark).text = ""
                }
            }
        }
    }

    /**
     * Only the first card is used; the channel list is requested whether or not any card came
     * back.
     */
    override fun sucessBankList(rechargeBankListBean: RechargeBankListBean?) {
      if (!rechargeBankListBean?.data.isNullOrEmpty()){
          bankAccountId = rechargeBankListBean?.data?.get(0)?.bank_account_id?:""
          bankName = rechargeBankListBean?.data?.get(0)?.bank_name?:""
          bankNum = rechargeBankListBean?.data?.get(0)?.bank_num?:""
          // For walletType "1" the dialog hides its add-card option once a card exists.
          if (walletType=="1"){
              bankDialog.hidAddBandCard()
          }
      }
        presenter.getWayList("1",walletType,walletId)
    }

    /**
     * Errors only surface in the password sheet during quick recharge; for other channels nothing
     * is shown here.
     */
    override fun rechargeError(msg: String?) {
        if (payWay==getString(R.string.quickly_rechagre)){
            passWordDialg.setPayErrorText(true,msg)
        }


    }

    override fun sucessRecharge(result: AccountRechargeBean?) {
        // Routes the server reply by the picked channel; the offline and QR paths finish this
        // screen and post "RECHARGE_SUCESS".
        when (payWay) {
            getString(R.string.quickly_rechagre) -> {
                // Quick recharge continues with the code dialog: the password sheet closes, the
                // masked phone is shown and the countdown starts.
                ptnRsl = result?.data?.ptn_srl?:""
                passWordDialg.dismiss()
                getCodeDialog.show()
                getCodeDialog.setContent(StringUtil.hideMobilePhone(result?.data?.phone?:""))
                getCodeDialog.startTimeCount()
            }
            getString(R.string.o2o_offline_recharge) -> {
                // The offline flow opens the account-details screen with the receiving account and
                // serial from the reply.
                AccountInfoActivity.intentActivity(this,O2oReceiveData(result?.data?.account_name?:"",result?.data?.bank_num?:"",result?.data?.bank_name?:"",result?.data?.ptn_srl?:"",fromType))
                finish()
                EventBus.getDefault().post("RECHARGE_SUCESS")
            }
            getString(R.string.alipay_qr_recharge) -> {
                // QR flows pass image_url, plat_srl twice and the amount charged, using the same
                // checkbox rule as the post.
                QRpayActivity.intentActivity(this,AccountRechargeData(result?.data?.image_url?:"",result?.data?.plat_srl?:"",result?.data?.plat_srl?:"",null,null,
                    getString(R.string.alipay),if (isSelect) StringUtil.subMoneyString(lastMoney.toString()) else findViewById<ClearEditText>(R.id.et_money).text.toString(),walletType,null,null,null,getString(R.string.had_recharged)))
                finish()
                EventBus.getDefault().post("RECHARGE_SUCESS")
            }
            getString(R.string.wechat_qr_recharge) -> {
                QRpayActivity.intentActivity(this,AccountRechargeData(result?.data?.image_url?:"",result?.data?.plat_srl?:"",result?.data?.plat_srl?:"",null,null,
                    getString(R.string.wechat),if (isSelect) StringUtil.subMoneyString(lastMoney.toString()) else findViewById<ClearEditText>(R.id.et_money).text.toString(),walletType,null,null,null,getString(R.string.had_recharged)))
                finish()
                EventBus.getDefault().post("RECHARGE_SUCESS")
            }
            "支付宝支付" -> {
                // The SDK paths use auth_code from the reply and leave this screen open.
                CPCNPay.zhifubaoPay(this,result!!.data.auth_code){}
            }
            "微信支付" -> {
                CPCNPay.weixinPay(this,"YOUR_WECHAT_APP_ID",result!!.data.auth_code)
            }
        }
    }

    override fun setEventBusRegister(): Boolean {
        // Returning true reports that this screen wants EventBus delivery, which onEvent relies
        // on.
        return true
    }

    /**
     * "BIND_BANK_CARD_SUCESS" reloads the card dialog after a card is added; "O2O_PAY_SUCESS"
     * closes this screen.
     */
    @Subscribe
    public fun onEvent(msg: String?) {
        when (msg) {
            "BIND_BANK_CARD_SUCESS" -> {
                bankDialog.loadData()
            }
            "O2O_PAY_SUCESS" -> {
                finish()
            }
        }
    }

    override fun sucessCheck() {
        // After a correct code the success screen gets the amount charged, the fee and the amount
        // credited in the same pairing as the post, then the countdown stops, the dialog is
        // cleared and closed, the event is posted and the screen finishes.
        BindingSucessActivity.intentActivity(this,fromType,"",if (isSelect) lastMoney.toString() else findViewById<ClearEditText>(R.id.et_money).text.toString(),StringUtil.subMoneyString(postFees),if (isSelect) findViewById<ClearEditText>(R.id.et_money).text.toString() else lastMoney.toString(),walletType,walletId,accountName,reservedPhone)
        getCodeDialog.cancelTimeCount()
        getCodeDialog.clearInputNum()
        getCodeDialog.dismiss()
        EventBus.getDefault().post("RECHARGE_SUCESS")
        finish()
    }

    override fun setContentView(): Int = R.layout.activity_recharge

    companion object {
        /**
         * The extra keys match those read in initData; null arguments are stored as given and
         * replaced there by the fallbacks.
         */
        fun intentActivity(context: Context,walletType: String,walletId: String,fromType: String?,accountName: String?,reservedPhone: String?) {
            context.startActivity(Intent(context, RechargeActivity::class.java).apply {
                putExtra("WALLET_TYPE", walletType)
                putExtra("WALLET_ID", walletId)
                putExtra("FROM_TYPE", fromType)
                putExtra("BANK_ACCOUNT_NAME", accountName)
                putExtra("MOBILE", reservedPhone)
            })
        }
    }
}
