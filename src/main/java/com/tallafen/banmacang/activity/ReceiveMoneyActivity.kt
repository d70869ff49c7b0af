/*
 * Runs the screen for recording a receipt (payType 1) or applying for a payment (any other
 * payType) against one order, through an MVP presenter whose results come back in the sucess*
 * callbacks. In receipt mode, initView asks for the wallet status; sucessWalletStatus then
 * requests the amount range, and sucessRang fills in the amounts and the pay-way list. In payment
 * mode, initView requests the range directly. Tapping a pay-way row stores its channel and works
 * out the service fee. The confirm button checks the typed amount against the ceiling that
 * sucessRang set, then calls one of the presenter's submit methods. Each success callback either
 * returns RESULT_OK or opens a follow-up screen, and then finishes this one.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PayWayAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AccountRechargeBean
import com.tallafen.banmacang.bean.AccountRechargeData
import com.tallafen.banmacang.bean.AccountRechargePostBean
import com.tallafen.banmacang.bean.CheckWalletStatusBean
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.O2oReceiveBean
import com.tallafen.banmacang.bean.ReceiveMoneyRangBean
import com.tallafen.banmacang.contract.ReceiveMoneyContract
import com.tallafen.banmacang.presenter.ReceiveMoneyPresenter
import com.tallafen.banmacang.utils.BigDecimalUtils.Companion.getMultiplyMoneyDouble
import com.tallafen.banmacang.utils.BigDecimalUtils.Companion.getSubtractMoneyToBD
import com.tallafen.banmacang.utils.BigDecimalUtils.Companion.subFloorString
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.StringUtil.checkStringBlankDouble
import com.tallafen.banmacang.widget.CustomVerifiedDialog

import kotlinx.android.synthetic.main.activity_receive_money.*

import org.greenrobot.eventbus.Subscribe

class ReceiveMoneyActivity : BaseTitleActivity<ReceiveMoneyContract.ReceiveMoneyPresenter>(),
    ReceiveMoneyContract.ReceiveMoneyView<ReceiveMoneyContract.ReceiveMoneyPresenter> {

    /**
     * Wallet status from sucessWalletStatus. "1" marks the adapter open, and "0" (also used when
     * the value is missing) makes checkWallet block Alipay/WeChat submission. It stays "" in
     * payment mode because the status is never requested there.
     */
    private var downAccountStatus = ""
    /**
     * Holds the percentage fee for the selected row as a double, before it is clamped to
     * lower_charge/upper_charge and stored in postFees.
     */
    private var fees = 0.0
    /**
     * Becomes true on the first pay-way tap and is never reset. The text watcher uses it so the
     * confirm button only looks selected when both an amount and a pay way are present.
     */
    private var isPayWay = false
    /**
     * Fee string shown in the fee note and sent, through StringUtil.subMoneyString, with an
     * Alipay/WeChat recharge. It is cleared on every pay-way tap so a previous row's fee is not
     * carried over.
     */
    private var postFees = ""
    /**
     * Set to "4" or "5" when the chosen row's channel_name_id is one of those, otherwise empty.
     */
    private var tradeChannel = ""
    /**
     * Upper limit for a payment request, set in sucessRang; it stays 0.0 in receipt mode.
     */
    private var payMoneyRange = 0.0
    private var orderStatus = ""
    private var orderId = ""
    /**
     * Upper limit for a receipt amount, taken from balance_amount in sucessRang.
     */
    private var balanceAmount = 0.0
    /**
     * channel_name_id of the chosen row. The click handler refuses to submit while it is blank and
     * routes on "6", "4"/"5" or any other value.
     */
    private var receiveWay = ""
    /**
     * 1 selects receipt mode; any other value from the intent selects payment-request mode. The
     * default matches the default that initView reads.
     */
    private var payType = 1

    /**
     * offer_amount from sucessRang, the base amount that both percentage fee formulas multiply by.
     */
    private var offerAmount = ""
    private var payChannelId = ""
    private var channelId = ""
    /**
     * wallet_type from sucessRang, passed on in the recharge request and in the data given to
     * QRpayActivity.
     */
    private var walletType = ""

    private val inputInfilter: MoneyValueFilter by lazy {
        MoneyValueFilter()
    }
    private val mAdapter: PayWayAdapter by lazy {
        PayWayAdapter(this)
    }
    /**
     * Read from preferences on first use. A value of "member" decides which content the
     * verification dialog gets in showAuthDialog.
     */
    private val roleString: String by lazy {
        SharePreferencesUtil.getString(this, "USER_ROLE")
    }
    private val customVerifiedDialog: CustomVerifiedDialog by lazy {
        CustomVerifiedDialog(this)
    }
    /**
     * This flag and the next are read lazily from preferences and only combined in getIsAddInfo.
     */
    private val hasOldPersonalAccount: Int by lazy {
        SharePreferencesUtil.getInt(mContext, "USER_HAS_OLD_PERSONAL_ACCOUNT_KEY")
    }
    private val hasOldPublicAccount: Int by lazy {
        SharePreferencesUtil.getInt(mContext, "USER_HAS_OLD_PUBLIC_ACCOUNT_KEY")
    }

    companion object {
        /**
         * Builds the intent for this screen but does not start it. The extra keys must match the
         * ones initView reads; initView substitutes "", "0.0" or 1 for missing values.
         */
        fun intentActivity(
            context: Context,
            orderId: String?,
            orderStatus: String?,
            cusName: String?,
            shouldMoney: String?,
            hadMoney: String?,
            payType: Int
        ): Intent {
            val intent = Intent(context, ReceiveMoneyActivity::class.java)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("CUSTOMER_NAME", cusName)
            intent.putExtra("MONEY", shouldMoney)
            intent.putExtra("PAY_TYPE", payType)
            intent.putExtra("HAD_MONEY", hadMoney)
            intent.putExtra("ORDER_STATUS", orderStatus)
            return intent
        }
    }

    override fun initView() {
        presenter = ReceiveMoneyPresenter(this)
        // Routes all typing in the amount field through MoneyValueFilter.
        et_actual.filters = arrayOf<InputFilter>(inputInfilter)
        tv_receive_fees_mark.text = ""
        // payType must be read here because initListener branches on it; until this line it holds
        // its default of 1.
        payType = intent.getIntExtra("PAY_TYPE", 1)
        var cusName = intent.getStringExtra("CUSTOMER_NAME") ?: ""
        var shouldMoney = intent.getStringExtra("MONEY") ?: "0.0"
        var hadMoney = intent.getStringExtra("HAD_MONEY") ?: "0.0"
        orderStatus = intent.getStringExtra("ORDER_STATUS") ?: ""
        orderId = intent.getStringExtra("ORDER_ID") ?: ""

        tv_had.text = "¥$hadMoney"
        tv_cus.text = cusName
        tv_should.text = "¥$shouldMoney"

        // Receipt mode shows the pay-way list and the pending-review labels and starts the
        // wallet-status then range chain. Payment mode hides the fee and pay-way views and
        // requests the range directly, so the wallet status is never fetched.
        if (payType == 1) {
            setHeadTitle("收款")
            tv_sure.text = "保存收款单"
            tv_sure.isSelected = true

            rv_list.visibility = View.VISIBLE
            tv_receive_way.visibility = View.VISIBLE

            tv_had_title.text = "待审核金额"
            tv_had_receive.visibility = View.VISIBLE
            group.visibility = View.VISIBLE
            presenter.checkWalletStatus(orderId)
        } else {
            tv_had_title.text = "已付金额"
            tv_cus_title.text = "往来单位"
            tv_should_title.text = "应付金额"
            tv_actual_title.text = "申请付款金额"
            et_actual.hint = this.getString(R.string.plz_input_actual_pay_money)
            rv_list.visibility = View.GONE
            tv_receive_fees_mark.visibility = View.GONE
            tv_receive_way.visibility = View.GONE

            setHeadTitle("申请付款")
            // Prefills the requested amount with the order's payable amount; sucessRang later
            // overwrites it with its own ceiling.
            et_actual.setText("¥$shouldMoney")
            tv_sure.text = "提交申请"
            tv_sure.isSelected = true
            presenter.receiveRang(orderId)
        }

        // The list is wired up in both modes, but it only receives rows in sucessRang.
        val mLayoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        rv_list.layoutManager = mLayoutManager
        rv_list.isNestedScrollingEnabled = false
        rv_list.setHasFixedSize(true)
    }

    override fun initData() {
        // Only configures the verification dialog; in this class it is shown only by checkWallet.
        showAuthDialog()
    }

    override fun initListener() {
        super.initListener()
        // Depends on payType already being read in initView. Payment mode gets no watcher, so its
        // button text stays "提交申请".
        if (payType == 1) {
            et_actual.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the whole field rather than s. For example, typing 50 after a pay way
                    // has been chosen gives "确认收款(¥50)" and a selected button, and clearing the
                    // field deselects it.
                    var moneyString = et_actual.text.toString()
                    if (moneyString.isBlank()) {
                        tv_sure.isSelected = false
                        tv_sure.text = "确认收款"
                    } else {
                        tv_sure.isSelected = isPayWay
                        tv_sure.text = "确认收款(¥" + et_actual.text + ")"
                    }

                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        tv_sure.setOnClickListener {
            // Checks run in this order: blank, zero, above the ceiling, then (receipt mode only)
            // no pay way chosen. The first failing check shows a toast and ends the click.
            var postMoneyString = et_actual.text.toString()
            if (postMoneyString.trim().isBlank()) {
                if (payType == 1) {
                    showToast(getString(R.string.plz_new_input_actual_money))
                } else {
                    showToast(getString(R.string.plz_input_actual_pay_money))
                }
                return@setOnClickListener
            }

            if (payType == 1) {
                // Any text that checkStringBlankDouble turns into 0.0 is refused, such as "0" or
                // "0.00".
                if (checkStringBlankDouble(et_actual.text.toString().trim()) == 0.0) {
                    showToast("实收金额应大于0.0")
                    return@setOnClickListener
                }

                // The ceiling is balanceAmount from sucessRang. With a balance of 300, an entry of
                // 300 passes and 300.01 is refused.
                if (checkStringBlankDouble(et_actual.text.toString().trim()) > balanceAmount) {
                    showToast("实收金额不能大于$balanceAmount")
                    return@setOnClickListener
                }
            } else {
                if (checkStringBlankDouble(et_actual.text.toString().trim()) == 0.0) {
                    showToast("申请付款金额应大于0.0")
                    return@setOnClickListener
                }
                if (checkStringBlankDouble(et_actual.text.toString().trim()) > payMoneyRange) {
                    showToast("申请付款金额不能大于$payMoneyRange")
                    return@setOnClickListener
                }
            }

            if (payType == 1) {
                if (receiveWay.isBlank()) {
                    showToast(getString(R.string.plz_select_one_receive_pay))
                    return@setOnClickListener
                }
                // Offline channel "6" goes to o2oReceive, "4"/"5" go to accountRecharge, and any
                // other channel goes to receiveMoney.
                when (receiveWay) {
                    "6" -> {
                        presenter.o2oReceive(
                            CreatBillPostBean(
                                orderId,
                                orderStatus,
                                et_actual.text.toString().trim(),
                                et_mark.text.toString().trim(),
                                null,
                                null
                            )
                        )
                    }
                    "4", "5" -> {
                        // When the wallet status is "0", checkWallet shows the verification dialog
                        // and nothing is submitted.
                        if (checkWallet()) {
                            return@setOnClickListener
                        }
                        // The fixed values "2" and "3" and the trailing nulls are passed as
                        // written. The amount is the trimmed field text, and the fee is postFees
                        // after subMoneyString.
                        presenter.accountRecharge(
                            AccountRechargePostBean(
                                tradeChannel,
                                et_actual.text.toString().trim(),
                                StringUtil.subMoneyString(postFees),
                                payChannelId,
                                "2",
                                orderId,
                                et_mark.text.toString().trim(),
                                walletType,
                                "3",
                                channelId,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    }

                    else -> {
                        presenter.receiveMoney(
                            CreatBillPostBean(
                                orderId,
                                orderStatus,
                                et_actual.text.toString().trim(),
                                et_mark.text.toString().trim(),
                                null,
                                null
                            )
                        )
                    }
                }
            } else {
                // Payment mode has no pay-way choice, so every entry that passes the checks goes
                // to applyPay.
                presenter.applyPay(
                    CreatBillPostBean(
                        orderId,
                        orderStatus,
                        et_actual.text.toString().trim(),
                        et_mark.text.toString().trim(),
                        null,
                        null
                    )
                )
            }
        }

        // Callback type 0 is a row selection that stores the channel and computes the fee; type 1
        // only shows that row's fee rules.
        mAdapter.payWayCallBack { type, payWayBean ->
            when (type) {
                0 -> {
                    receiveWay = payWayBean.channel_name_id
                    payChannelId = payWayBean.pay_channel_id
                    channelId = payWayBean.channel_id
                    tradeChannel = when (payWayBean.channel_name_id) {
                        "4" -> "4"
                        "5" -> "5"
                        else -> ""
                    }
                    isPayWay = true
                    // Re-selects the button only when an amount is present, which matches the
                    // watcher's rule.
                    if (!et_actual.text.toString().isBlank()) {
                        tv_sure.isSelected = true
                    }

                    // No fee is computed unless is_charge is "1". charge_method "1" charges per
                    // transaction, and any other method uses the ladder. charge_type "1" means a
                    // fixed amount, and any other type means a percentage of offerAmount.
                    postFees = ""
                    if (payWayBean.is_charge == "1") {
                        if (payWayBean.charge_method == "1") {
                            if (payWayBean.charge_type == "1") {
                                postFees = payWayBean.money_value
                            } else {
                                // The percentage fee is the value getMultiplyMoneyDouble gives for
                                // offerAmount and money_value, divided by 100 and passed through
                                // subFloorString.
                                fees =
                                    subFloorString(
                                        getMultiplyMoneyDouble(
                                            offerAmount,
                                            payWayBean.money_value
                                        ) / 100
                                    ).toDouble()

                                // If both limits are 0, the fee is not clamped. Otherwise a fee at
                                // or below lower_charge becomes lower_charge, and one at or above
                                // upper_charge becomes upper_charge unless upper is 0, which
                                // leaves it uncapped. With lower 1 and upper 20: 0.8 gives "1", 5
                                // stays 5, and 25 gives "20". With lower 1 and upper 0, 25 stays
                                // 25.
                                postFees = if (checkStringBlankDouble(payWayBean.lower_charge) == 0.0 && checkStringBlankDouble(
                                        payWayBean.upper_charge
                                    ) == 0.0
                                ) {
                                    subFloorString(fees).toString()
                                } else {
                                    if (fees <= checkStringBlankDouble(payWayBean.lower_charge)) {
                                        payWayBean.lower_charge
                                    } else {
                                        if (fees >= checkStringBlankDouble(payWayBean.upper_charge)) {
                                            if (checkStringBlankDouble(payWayBean.upper_charge) == 0.0) {
                                                subFloorString(fees).toString()
                                            } else {
                                                payWayBean.upper_charge
                                            }
                                        } else {
                                            subFloorString(fees).toString()
                                        }
                                    }
                                }
                            }
                        } else {
                            // Stays empty if no ladder row matches, so a fixed-type ladder with no
                            // match sends an empty fee.
                            var matchingRang = ""
                            // 按阶段收费
                            payWayBean.ladder_value!!.forEach {
                                // The lower bound is inclusive and the upper bound exclusive; an
                                // upper of -1 means no upper bound. forEach does not stop at a
                                // match, so with overlapping rows the last match wins. An offer of
                                // 1500 with rows 0–1000 and 1000–(-1) matches the second row.
                                // ladder_value must be non-null here because of the !!.
                                if (checkStringBlankDouble(offerAmount) >= checkStringBlankDouble(it.lower_money)
                                    && (checkStringBlankDouble(it.upper_money) == -1.0
                                            || (checkStringBlankDouble(offerAmount) < checkStringBlankDouble(
                                        it.upper_money
                                    )))
                                ) {
                                    matchingRang = it.money_value
                                }
                            }

                            if (payWayBean.charge_type == "1") {
                                postFees = matchingRang
                            } else {
                                fees =
                                    subFloorString(
                                        getMultiplyMoneyDouble(
                                            offerAmount,
                                            matchingRang
                                        ) / 100
                                    ).toDouble()

                                postFees = subFloorString(fees).toString()

                                // There is no both-zero shortcut here. With both limits at 0, a
                                // positive fee fails the lower test, reaches the upper test and
                                // stays uncapped because upper is 0.
                                postFees = if (fees <= checkStringBlankDouble(payWayBean.lower_charge)) {
                                    payWayBean.lower_charge
                                } else if (fees >= checkStringBlankDouble(payWayBean.upper_charge)) {
                                    if (checkStringBlankDouble(payWayBean.upper_charge) == 0.0) {
                                        subFloorString(fees).toString()
                                    } else {
                                        payWayBean.upper_charge
                                    }
                                } else {
                                    subFloorString(fees).toString()
                                }
                            }
                        }
                    }
                    // The note text is replaced on every selection but is only visible for rows
                    // with is_charge "1".
                    tv_receive_fees_mark.text =
                        "服务费¥${StringUtil.subMoneyString(postFees)}，一笔订单收一次，服务费账单会自动生成并从账户自动划走，本次收款不涉及服务费"
                    tv_receive_fees_mark.visibility =
                        if (payWayBean.is_charge == "1") View.VISIBLE else View.GONE
                }

                1 -> {
                    // Builds a readable summary of the row's fee rules for an information dialog;
                    // no state is changed.
                    var msg = ""
                    if (payWayBean.charge_method == "1") {
                        msg += "按笔收费,\n"
                    } else {
                        msg += "按金额阶段收费,\n"
                    }

                    if (payWayBean.charge_method == "1") {
                        // 按笔收费
                        msg += if (payWayBean.charge_type == "1") {
                            "每笔收服务费${payWayBean.money_value}元"
                        } else {
                            // The wording follows the clamp rules: a limit of 0 leaves that side
                            // unbounded, and only the nonzero limits are mentioned.
                            if (checkStringBlankDouble(payWayBean.lower_charge) == 0.0
                                && checkStringBlankDouble(payWayBean.upper_charge) == 0.0
                            ) {
                                "每笔收交易金额的${payWayBean.money_value}%"
                            } else {
                                if (checkStringBlankDouble(payWayBean.upper_charge) == 0.0) {
                                    "每笔收交易金额的${payWayBean.money_value}%，最低收${payWayBean.lower_charge}元"
                                } else if (checkStringBlankDouble(payWayBean.lower_charge) == 0.0) {
                                    "每笔收交易金额的${payWayBean.money_value}%，最高收${payWayBean.upper_charge}元封顶"
                                } else {
                                    "每笔收交易金额的${payWayBean.money_value}%，最低收${payWayBean.lower_charge}元，最高收${payWayBean.upper_charge}元封顶"
                                }
                            }
                        }
                    } else {
                        // 按阶段收费
                        payWayBean.ladder_value?.forEach {
                            // Each ladder row becomes one line. For example, lower 0, upper 1000,
                            // money 0.6 with a percentage type gives "0≤N<1000收    N*0.6%", and an
                            // upper of -1 drops the "<upper" part.
                            msg += "${it.lower_money}≤N${
                                if (checkStringBlankDouble(it.upper_money) == -1.0) {
                                    ""
                                } else {
                                    "<${it.upper_money}"
                                }
                            }收" + "    " + "${
                                if (payWayBean.charge_type == "1") {
                                    it.money_value
                                } else {
                                    "N*${checkStringBlankDouble(it.money_value)}"
                                }
                            }${
                                if (payWayBean.charge_type == "1") {
                                    "元"
                                } else {
                                    "%"
                                }
                            }\n"
                        }

                        // The limits line is appended only when at least one of lower_charge or
                        // upper_charge is nonzero.
                        if (checkStringBlankDouble(payWayBean.lower_charge) == 0.0
                            && checkStringBlankDouble(payWayBean.upper_charge) == 0.0
                        ) {
                        } else {
                            msg += if (checkStringBlankDouble(payWayBean.upper_charge) == 0.0) {
                                "最低收${payWayBean.lower_charge}元"
                            } else if (checkStringBlankDouble(payWayBean.lower_charge) == 0.0) {
                                "最高收${payWayBean.upper_charge}元封顶"
                            } else {
                                "最低收${payWayBean.lower_charge}元，最高收${payWayBean.upper_charge}元封顶"
                            }
                        }
                    }
                    // The dialog's button callback is empty, so closing it changes nothing.
                    DialogUtils.showWalletDialog(
                        this,
                        "温馨提示",
                        msg,
                        this.getString(R.string.i_had_know)
                    ) {
                    }
                }
                else -> {

                }
            }
        }
    }
    /**
     * Handles success for both receipts and payment requests; only the toast text differs. It then
     * returns RESULT_OK with an empty intent and closes the screen.
     */
    override fun sucessReceive() {
        showToast(
            if (payType == 1) {
                this.getString(R.string.sucess_save)
            } else {
                this.getString(R.string.import_sucess)
            }
        )
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Every field is read null-safely, so a missing response leaves empty strings and a
     * balanceAmount equal to whatever checkStringBlankDouble returns for null.
     */
    override fun sucessRang(balanceBean: ReceiveMoneyRangBean?) {
        balanceAmount = checkStringBlankDouble(balanceBean?.data?.balance_amount)
        offerAmount = balanceBean?.data?.offer_amount ?: ""
        walletType = balanceBean?.data?.wallet_type ?: ""
        val pay_url = balanceBean?.data?.pay_url ?: ""
        val trade_channel = balanceBean?.data?.trade_channel ?: ""
        val trade_amount = balanceBean?.data?.trade_amount ?: ""

        // When pay_url is non-blank in receipt mode, the dialog's action opens QRpayActivity for
        // that URL and closes this screen. The label is 支付宝 when trade_channel is "4" and 微信
        // otherwise. The rest of this method still runs while the dialog is up.
        if (!pay_url.isBlank() && payType == 1) {
            DialogUtils.showHadQrDialog(
                this,
                this.getString(R.string.had_qr_dialog),
                this.getString(R.string.to_handle)
            ) {
                QRpayActivity.intentActivity(
                    this, AccountRechargeData(
                        pay_url,
                        "",
                        "",
                        "",
                        "",
                        if (trade_channel == "4") "支付宝" else "微信",
                        trade_amount,
                        walletType,
                        null,
                        null,
                        null,
                        this.getString(R.string.had_received_money)
                    )
                )
                finish()
            }
        }

        if (payType == 1) {
            // Shows confirm_amount under the pending-review title and paid_amount on its own line,
            // and prefills both the button text and the field with balanceAmount.
            tv_had.text = "¥${balanceBean?.data?.confirm_amount ?: ""}"
            tv_had_receive.text = "已收款：¥${balanceBean?.data?.paid_amount ?: "0.00"}"
            tv_sure.text = "确认收款(¥$balanceAmount)"
            et_actual.setText("¥$balanceAmount")
        } else {
            tv_had.text = "¥${balanceBean?.data?.paid_amount ?: "0.00"}"

            // The payment ceiling is the value getSubtractMoneyToBD returns for offer_amount and
            // paid_amount, and the field is prefilled with it.
            payMoneyRange = getSubtractMoneyToBD(
                offerAmount,
                balanceBean?.data?.paid_amount
            ).toDouble()
            et_actual.setText("¥$payMoneyRange")
        }

        // 支付方式图标
        balanceBean?.data?.charge?.forEach {
            // The icon depends only on channel_name_id: "4", "5", "6" and "8" get their own icons,
            // and any other id gets 0.
            it.imgRes = when (it.channel_name_id) {
                "4" -> {
                    if (downAccountStatus == "0") {
                        R.mipmap.recharge_alipay
                    } else {
                        R.mipmap.recharge_alipay
                    }
                }
                "5" -> {
                    if (downAccountStatus == "0") {
                        R.mipmap.recharge_wechat
                    } else {
                        R.mipmap.recharge_wechat
                    }
                }

                "6" -> {
                    if (downAccountStatus == "0") {
                        R.mipmap.recharge_offline
                    } else {
                        R.mipmap.recharge_offline
                    }
                }
                "8" -> R.mipmap.recharge_bankcard

                else -> {
                    0
                }
            }
        }
        // Rows reach the adapter only after offerAmount has been set above, so a later row tap
        // computes fees from this response's offer amount.
        mAdapter.setDataList(balanceBean?.data?.charge)
    }

    override fun sucessWalletStatus(statusBean: CheckWalletStatusBean?) {
        // A missing wallet value counts as "0", which makes checkWallet block Alipay/WeChat. "1"
        // marks the adapter open. The range request is made only after this, so in receipt mode
        // the status is always known before rows appear.
        downAccountStatus = statusBean?.data?.wallet ?: "0"
        mAdapter.isOpen = downAccountStatus == "1"
        presenter.receiveRang(orderId)
    }

    override fun sucessO2o(bean: O2oReceiveBean?) {
        // For an offline receipt, passes the response data to AccountInfoActivity and closes this
        // screen.
        AccountInfoActivity.intentActivity(
            this,
            bean?.data
        )
        finish()
    }

    override fun sucessAccountData(bean: AccountRechargeBean?) {
        var data = bean?.data
        // The channel label comes from receiveWay: "5" gives 微信, and anything else gives 支付宝. The
        // amount is the trimmed field text at the time the response arrives.
        data?.payType = if (receiveWay == "5") {
            "微信"
        } else {
            "支付宝"
        }
        data?.money = et_actual.text.toString().trim()
        data?.wallet_type = walletType
        data?.btntext = this.getString(R.string.had_received_money)
        QRpayActivity.intentActivity(
            this, data
        )
        finish()
    }

    @Subscribe
    fun onEvent(payResult: String) {
        // Reacts only to this exact string posted on EventBus while the activity is registered. It
        // dismisses the verification dialog before finishing.
        if (payResult == "VERIFIED_RESULT_EVENT") {
            customVerifiedDialog.dismiss()
            finish()
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_receive_money
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    /**
     * For role "member" the dialog gets content 0 and a view flag of false; any other role gets
     * content 1 and true. Both also pass getIsAddInfo. The callback maps code 0 to singleLogin, 1
     * to PersonalAuthActivity, 2 to dismissing the dialog and 3 to CompanyAuthActivity.
     */
    private fun showAuthDialog() {
        if (roleString == "member") {
            customVerifiedDialog.setManagerContent(0)
            customVerifiedDialog.setManagerView(
                false,
                getIsAddInfo()
            )
        } else {
            customVerifiedDialog.setManagerContent(1)
            customVerifiedDialog.setManagerView(
                true,
                getIsAddInfo()
            )
        }
        customVerifiedDialog.setVerifiedCallBack(object : CustomVerifiedDialog.OnVerifiedCallBack {
            override fun onVerifiedCallBack(verifiedType: Int) {
                when (verifiedType) {
                    //马上登录
                    0 -> singleLogin()

                    //实名认证
                    1 -> {
                        PersonalAuthActivity.intentActivity(mContext)
                    }

                    //暂不认证
                    2 -> {
                        customVerifiedDialog.dismiss()
                    }

                    //企业认证
                    3 -> {
                        CompanyAuthActivity.intentActivity(mContext)
                    }
                }

            }
        })
    }

    /**
     * Returns true, after showing the dialog, only when the status is exactly "0". An empty status
     * (payment mode) or "1" lets submission go ahead.
     */
    private fun checkWallet(): Boolean {
        return if (downAccountStatus == "0") {
            customVerifiedDialog.show()
            return true
        } else {
            false
        }
    }


    /**
     * Maps the two stored flags to a code: both 1 gives 0, public only gives 1, personal only
     * gives 2, and any other combination, including both 0 or values other than 0/1, gives 3.
     */
    private fun getIsAddInfo(): Int {
        var type = 0

        //0 个人和对公旧账户标记都为1 1 仅对公为1 2 仅个人为1 3 其他
        if (hasOldPersonalAccount == 1 && hasOldPublicAccount == 1) {

        } else if (hasOldPersonalAccount == 0 && hasOldPublicAccount == 1) {
            type = 1
        } else if (hasOldPersonalAccount == 1 && hasOldPublicAccount == 0) {
            type = 2
        } else {
            type = 3
        }

        return type
    }


}
