/*
 * Runs the withdraw screen: it reads wallet and balance extras, asks the presenter for the
 * withdraw card, and on the card callback shows the bank and recomputes the service fee. Every
 * edit of the amount reruns countFees, so postFees and lastMoney follow the typed amount and the
 * fee rules held in data. Tapping withdraw checks the cutoff time, the amount, the balance and the
 * fee, then opens the pay-password sheet, whose completed entry sends the hashed password and fee
 * to the presenter. The result comes back through sucessWithDraw or errorWithDraw, and an EventBus
 * string reloads the card after the default card changes.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.WithDrawCardBean
import com.tallafen.banmacang.bean.WithDrawCardData
import com.tallafen.banmacang.contract.MoneyToCashContract
import com.tallafen.banmacang.presenter.MoneyToCashPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.HttpSHA1
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import com.password.keybord.PayPasswordBottomSheet
import kotlinx.android.synthetic.main.activity_money_to_cash.*

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MoneyToCashActivity:BaseTitleActivity<MoneyToCashContract.MoneyToCashPresenter>() ,MoneyToCashContract.MoneyToCashView<MoneyToCashContract.MoneyToCashPresenter> {
    override fun setContentView(): Int = R.layout.activity_money_to_cash

    companion object{
        /**
         * Puts each argument under a string key that initData reads back with the same keys, so a
         * key renamed here must be renamed there too.
         */
        fun intentActivity(context: Context,walletId:String,walletType:String,moneyNum:String,accountName:String,reservedPhone:String,hasPassWord:Boolean){
            val intent = Intent(context,MoneyToCashActivity::class.java)
            intent.putExtra("WALLET_ID",walletId)
            intent.putExtra("WALLET_TYPE",walletType)
            intent.putExtra("MONEY",moneyNum)
            intent.putExtra("BANK_ACCOUNT_NAME",accountName)
            intent.putExtra("MOBILE",reservedPhone)
            intent.putExtra("HAS_PASSWORD",hasPassWord)
            context.startActivity(intent)
        }
    }

    /**
     * String extras that initData reads, each falling back to "" when absent.
     */
    private var walletId = ""
    private var walletType = ""
    /**
     * Withdrawable balance as a string; it fills the amount on "withdraw all" and is the upper
     * bound checked on submit.
     */
    private var money = ""
    /**
     * Fee for the current amount as computed by countFees, or "" when there is no card data, no
     * amount or no charge.
     */
    private var postFees = ""
    /**
     * Charge flag from the card data; "0" means no service fee and is also the default when the
     * data or field is null.
     */
    private var isCharge = ""
    private var bankNum = ""
    /**
     * Arrival type sent with the withdrawal, 0 or 1, toggled by switchChange; 1 is the option that
     * is refused after 16:28.
     */
    private var changeType = 0
    private var data:WithDrawCardData? = null
    /**
     * Net amount after the fee, passed to the result screen in sucessWithDraw.
     */
    private var fees = 0.0
    private var lastMoney = 0.0
    private var accountName = ""
    private var hasPassWord = false
    private var reservedPhone = ""

    /**
     * Created on first use in initData and attached as the amount field's only input filter.
     */
    private val moneyValueFilter by lazy{
        MoneyValueFilter()
    }

    /**
     * Created lazily; initListener sets its completion listener, and the success and error
     * callbacks dismiss it or show an error on it.
     */
    private val payPasswordBottomSheet by lazy{
        PayPasswordBottomSheet(this)
    }

    override fun initView() {
        setHeadTitle(getString(R.string.withdraw))
    }

    override fun initData() {
        // The extras are read before the presenter is created, because withDrawCard needs walletId
        // and walletType.
        walletId = intent.getStringExtra("WALLET_ID")?:""
        walletType = intent.getStringExtra("WALLET_TYPE")?:""
        et_money.filters = arrayOf<InputFilter>(moneyValueFilter)
        if(walletType == "2"){    //钱包类型为2时显示切换银行卡
            tv_change.visibility = View.VISIBLE
        }else{
            tv_change.visibility = View.INVISIBLE
        }
        money = intent.getStringExtra("MONEY")?:""
        reservedPhone = intent.getStringExtra("MOBILE")?:""
        accountName = intent.getStringExtra("BANK_ACCOUNT_NAME")?:""
        hasPassWord = intent.getBooleanExtra("HAS_PASSWORD",false)
        tv_to_cash_mark.text = getString(R.string.now_money_can_to_cash_num) + "${money}元，"
        presenter = MoneyToCashPresenter(this)
        presenter.withDrawCard(walletId,walletType)
        if(!isWeekend()){    //非周末
            // The second arrival option is shown only on weekdays and only up to 16:20; at exactly
            // 16:20 isAfterFourHours is still false, so it shows.
            if(!isAfterFourHours(16 , 20 )){  //4点20前
                group_change_current.visibility = View.VISIBLE
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Fills in the whole balance, which in turn fires the text watcher and recomputes the fee.
        tv_all_to_cash.setOnClickListener {
            et_money.setText(money)
        }
        tv_withdraw.setOnClickListener {
            if(changeType == 1){
                // The cutoff on submit is 16:28, later than the 16:20 display cutoff, so a page
                // opened at 16:19 can still submit until 16:28.
                if(isAfterFourHours(16 , 28 )){
                    showToast("已超过提现当日到账业务办理时间，请重新申请提现")
                    return@setOnClickListener
                }
            }
            // Checks run in order: blank, not above zero, above the balance, and nothing left
            // after the fee; only when all pass does the password sheet open.
            if(et_money.text.toString().isBlank()){
                showToast(getString(R.string.plz_input_withdraw_money))
                return@setOnClickListener
            }
            if(StringUtil.checkStringBlankDouble(et_money.text.toString()) <= 0){
                showToast(getString(R.string.withdraw_num_cant_be_zero))
                return@setOnClickListener
            }
            if(StringUtil.checkStringBlankDouble(et_money.text.toString()) > StringUtil.checkStringBlankDouble(money)){
                showToast(getString(R.string.withdraw_num_cant_more_than_account_num))
                return@setOnClickListener
            }
            // Uses postFees from the last countFees run; a blank postFees is read through
            // checkStringBlankDouble like any other string.
            if(StringUtil.checkStringBlankDouble(et_money.text.toString()) - StringUtil.checkStringBlankDouble(postFees) <= 0){
                showToast(getString(R.string.withdraw_num_cant_be_service_fees))
                return@setOnClickListener
            }
            payPasswordBottomSheet.show()
        }
        payPasswordBottomSheet.setPasswordPayFullListener {
            // Reads the amount at the moment the password is complete, so it matches the amount
            // that passed the checks unless edited in between.
            val changeMoney = et_money.text.toString()
            // Sends "0" when no fee was computed; otherwise the fee goes through subMoneyString,
            // and the raw password is hashed with HttpSHA1 before it is posted.
            val fee = if(postFees.isBlank()) "0" else StringUtil.subMoneyString(postFees)
            presenter.postWithDraw(walletId,walletType,bankNum,changeMoney,fee,HttpSHA1.getSha1(it),changeType)
        }
        // Both fee labels open the same fee-rule dialog.
        tv_to_account_fees.setOnClickListener {
            initChangeContent()
        }
        tv_to_account_current_fees.setOnClickListener {
            initChangeContent()
        }
        // Both arrival-time rows toggle the same changeType.
        tv_to_account_time_bg.setOnClickListener {
            switchChange()
        }
        tv_to_account_current_time_bg.setOnClickListener {
            switchChange()
        }
        et_money.addTextChangedListener(object:TextWatcher{
            // Recomputes the fee after each edit so postFees and lastMoney match the text in the
            // field.
            override fun afterTextChanged(s: Editable?) {
                countFees()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Opens the card list; choosing a default card there is answered by onEvent reloading the
        // card.
        tv_change.setOnClickListener {
            BankCardActivity.intentActivity(this,walletId,accountName,walletType,reservedPhone,hasPassWord)
        }
        iv_change_right.setOnClickListener {
            BankCardActivity.intentActivity(this,walletId,accountName,walletType,reservedPhone,hasPassWord)
        }
        iv_money_question.setOnClickListener {
            DialogUtils.showWalletDialog(this,"",getString(R.string.wallet_money_question_mark),getString(R.string.i_had_know)) {
            }
        }
    }

    /**
     * Flips changeType between 0 and 1 and swaps the two check icons to match; any other value is
     * left unchanged.
     */
    private fun switchChange(){
        when(changeType){
            0 ->{
                changeType = 1
                iv_right.setImageResource(R.mipmap.icon_unchecked_shadow)
                iv_current_right.setImageResource(R.mipmap.icon_check_shadow)
            }
            1 ->{
                changeType = 0
                iv_right.setImageResource(R.mipmap.icon_check_shadow)
                iv_current_right.setImageResource(R.mipmap.icon_unchecked_shadow)
            }
        }
    }

    /**
     * Builds a readable fee rule from data and shows it in a dialog; nothing is shown when
     * isCharge is "0" or the card has not loaded.
     */
    private fun initChangeContent(){
        if(isCharge != "0" && data != null){
            var changeContent = ""
            // charge_method "1" is per-transaction, anything else is tiered; charge_type "1" is a
            // fixed amount, anything else a percentage.
            changeContent = changeContent + if(data!!.charge_method == "1")  //1为笔收费
                "按笔收费,\n"
            else "按金额阶段收费,\n"
            when(data!!.charge_method){
                "1"     ->{     //1为笔收费
                    when(data!!.charge_type){    // 1为金额 2为百分数
                        "1"  ->{
                            changeContent += "每笔收服务费${data!!.money_value}元"
                        }
                        else ->{
                            // A lower or upper charge that parses to 0 counts as absent, so the
                            // minimum and maximum parts are added only when non-zero.
                            changeContent += when {
                                (StringUtil.checkStringBlankDouble(data!!.lower_charge) == 0.0
                                        && StringUtil.checkStringBlankDouble(data!!.upper_charge) == 0.0) ->{
                                    "每笔收交易金额的${data!!.money_value}%"
                                }
                                StringUtil.checkStringBlankDouble(data!!.upper_charge) == 0.0    ->{    //0代表无封顶
                                    "每笔收交易金额的${data!!.money_value}%，最低收${data!!.lower_charge}元"
                                }
                                StringUtil.checkStringBlankDouble(data!!.lower_charge) == 0.0    ->{
                                    "每笔收交易金额的${data!!.money_value}%，最高收${data!!.upper_charge}元封顶"
                                }
                                else ->{
                                    "每笔收交易金额的${data!!.money_value}%，最低收${data!!.lower_charge}元，最高收${data!!.upper_charge}元封顶"
                                }
                            }
                        }
                    }

                }

                else    ->{    //2为金额阶段收费
                    // Each tier becomes a line such as "0≤N<1000收1元"; an upper_money that parses
                    // to -1 drops the upper bound, leaving "1000≤N收3元".
                    data!!.ladder_value?.forEach {
                        changeContent += "${it.lower_money}≤N" +
                                "${if(StringUtil.checkStringBlankDouble(it.upper_money) == -1.0) "" else "<${it.upper_money}"}收" +
                                "${if (data!!.charge_type == "1") it.money_value else StringUtil.checkStringBlankDouble(it.money_value)}${if (data!!.charge_type == "1") "元" else "%"}\n"
                    }

                    // The overall minimum and maximum lines are added after the tiers only when at
                    // least one of them is non-zero.
                    if(StringUtil.checkStringBlankDouble(data!!.lower_charge) != 0.0 || StringUtil.checkStringBlankDouble(data!!.upper_charge) != 0.0){
                        changeContent += when{
                            StringUtil.checkStringBlankDouble(data!!.upper_charge) == 0.0    ->{    //0代表无封顶
                                "最低收${data!!.lower_charge}元"
                            }
                            StringUtil.checkStringBlankDouble(data!!.lower_charge) == 0.0    ->{
                                "最高收${data!!.upper_charge}元封顶"
                            }
                            else ->{
                                "最低收${data!!.lower_charge}元，最高收${data!!.upper_charge}元封顶"
                            }
                        }
                    }
                }
            }
            DialogUtils.showWalletDialog(this,"温馨提示",changeContent,"我了解了") {
            }
        }
    }

    /**
     * Callback for the withdraw-card request; it stores the card rules that countFees and
     * initChangeContent read.
     */
    override fun sucessCardBean(withDrawCardBean: WithDrawCardBean?) {
        data = withDrawCardBean?.data
        isCharge = data?.is_charge?: "0"
        bankNum = data?.bank_num?: "0"
        // Shows the last four digits only for numbers of five or more characters: a bank_num
        // ending in 1234 shows as "name(1234)", while the "0" default shows just the name.
        when(bankNum.length){
            in 5..Int.MAX_VALUE    ->{
                tv_name.text = "${data?.bank_name?:""}(${bankNum.substring(bankNum.length-4,bankNum.length)})"
            }
            else    ->{
                tv_name.text = data?.bank_name?:""
            }
        }
        tv_to_account_fees.text = if(isCharge == "0") getString(R.string.no_service_fees) else getString(R.string.service_fees_need_know)
        tv_to_account_current_fees.text = if(isCharge == "0") getString(R.string.no_service_fees) else getString(R.string.service_fees_need_know)
        iv_right.visibility = if(isCharge == "0") View.INVISIBLE else View.VISIBLE
        Glide.with(this).load(data?.bank_logo)
              .into(iv_img)
        // Recomputes the fee here because an amount may already be typed before the card rules
        // arrive or are reloaded.
        countFees()
    }
    /**
     * postFees is cleared first, so any path that sets no fee leaves it "".
     */
    private fun countFees(){
        postFees = ""
        if(data != null){
            if(et_money.text != null && !et_money.text.isBlank()){
                if(data!!.is_charge == "1"){
                    when(data!!.charge_method){
                        "1"  ->{     //1为笔收费
                            when(data!!.charge_type){    // 1为金额 2为百分数
                                "1"  ->{
                                    postFees = data!!.money_value
                                }
                                else ->{
                                    // Percentage per transaction, clamped: with money_value 0.5,
                                    // lower 2 and upper 10, an amount of 1000 gives 5.0, which
                                    // stays 5.0, while 100 gives 0.5, raised to the lower charge
                                    // "2".
                                    fees = StringUtil.checkStringBlankDouble(et_money.text.toString()) * (StringUtil.checkStringBlankDouble(data!!.money_value) / 100)
                                    postFees =
                                    if (fees <= StringUtil.checkStringBlankDouble(data!!.lower_charge)) data!!.lower_charge    //最低收费
                                    else if (fees >= StringUtil.checkStringBlankDouble(data!!.upper_charge))       //0的时候无封顶
                                        // An upper charge of 0 means no cap, so the computed fee
                                        // is kept as it is.
                                        if(StringUtil.checkStringBlankDouble(data!!.upper_charge) == 0.0) fees.toString() else data!!.upper_charge
                                    else fees.toString()
                                }
                            }

                        }

                        else ->{    //2为金额阶段收费
                            var money = ""
                            // Picks the tier whose range holds the amount, lower bound inclusive
                            // and upper bound exclusive, with -1 as open-ended; if several match,
                            // the last one wins.
                            data!!.ladder_value.forEach {
                                // With tiers [0,1000) at "1" and [1000,-1) at "3", an amount of
                                // 1500 selects "3"; if no tier matches, money stays "".
                                if (StringUtil.checkStringBlankDouble(et_money.text.toString()) >= StringUtil.checkStringBlankDouble(it.lower_money)
                                    && (StringUtil.checkStringBlankDouble(it.upper_money) == -1.0 || StringUtil.checkStringBlankDouble(et_money.text.toString()) < StringUtil.checkStringBlankDouble(it.upper_money))
                                ) {
                                    money = it.money_value
                                }
                            }

                            // For a fixed charge type the tier value is the fee itself; otherwise
                            // it is a percentage of the amount, clamped by the same lower and
                            // upper charge as above.
                            postFees = if(data!!.charge_type == "1") money else {
                                fees = StringUtil.checkStringBlankDouble(et_money.text.toString()) * (StringUtil.checkStringBlankDouble(money) / 100)
                                if (fees <= StringUtil.checkStringBlankDouble(data!!.lower_charge)) data!!.lower_charge    //最低收费
                                else if (fees >= StringUtil.checkStringBlankDouble(data!!.upper_charge))
                                    if(StringUtil.checkStringBlankDouble(data!!.upper_charge) == 0.0) fees.toString() else data!!.upper_charge       //0的时候无封顶
                                else fees.toString()
                            }
                        }
                    }
                    // Net amount: with 1000 entered and a fee of 5.0, lastMoney is 995.0; the
                    // label shows the fee through subMoneyString.
                    lastMoney = StringUtil.checkStringBlankDouble(et_money.text.toString()) - StringUtil.checkStringBlankDouble(postFees)
                    tv_fees.text = getString(R.string.service_fees) + "¥" + StringUtil.subMoneyString(postFees)
                }else{
                    lastMoney = StringUtil.checkStringBlankDouble(et_money.text.toString())
                }
            }else{
                tv_fees.text = ""
            }

        }else{
            tv_fees.text = ""
        }
    }

    /**
     * Reloads the card rules when the default card is changed on the card list screen, which also
     * reruns countFees through sucessCardBean.
     */
    @Subscribe
    fun onEvent(msg: String) {
        when (msg) {
            "SET_BANK_CARD_DEFAULT_SUCESS" ->{
                presenter.withDrawCard(walletId,walletType)
            }
        }
    }

    /**
     * Dismisses the sheet, broadcasts "WITH_DRAW_SUCESS", then opens the result screen with the
     * amount, fee and net, and closes this screen.
     */
    override fun sucessWithDraw() {
        payPasswordBottomSheet.dismiss()
        showToast(getString(R.string.import_sucess))
        EventBus.getDefault().post("WITH_DRAW_SUCESS")
        BindingSucessActivity.intentActivity(this,"WITH_DRAW_SUCESS",null,et_money.text.toString(),StringUtil.subMoneyString(postFees),StringUtil.subMoneyString(lastMoney.toString()),walletType,walletId,accountName,reservedPhone)
        finish()
    }

    /**
     * Keeps the password sheet open and shows the server message on it, so the user can try again.
     */
    override fun errorWithDraw(msg: String) {
        payPasswordBottomSheet.setPayErrorText(true,msg)
    }

    /**
     * 判断当前时间是否在指定时间之后
     * @param hour 24小时
     * @param minute 分钟
     */
    private fun isAfterFourHours(hour:Int,minute:Int):Boolean{
        Logger.i("当前时间为:"+Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
        // True when the current hour is past hour, or when it is the same hour and the minute is
        // past minute: with 16 and 20, 16:21 and 17:00 are true, while 16:20 is false.
        val result = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - hour)
        return if (result > 0){
            true
        }else result == 0 && isAfterFourMinute(minute)
    }

    /**
     * Strictly after: the given minute itself returns false.
     */
    private fun isAfterFourMinute(minute:Int):Boolean{
        Logger.i("当天分钟为:"+Calendar.getInstance().get(Calendar.MINUTE))
        val result = (Calendar.getInstance().get(Calendar.MINUTE) - minute)
        return result > 0
    }

    private fun isWeekend(): Boolean {

        Logger.e("当天日期为:"+TimeUtils.getWeekIndex(Date(System.currentTimeMillis())))
        // Returns true only when TimeUtils.getWeekIndex gives 0 or 7 for the current date.
        return when (TimeUtils.getWeekIndex(Date(System.currentTimeMillis()))) {
            0, 7 -> {
                true
            }
            else -> {
                false//非周末
            }
        }
    }

    /**
     * Returns true so this screen takes part in EventBus, which onEvent needs to receive the
     * card-change message.
     */
    override fun setEventBusRegister(): Boolean = true
}
