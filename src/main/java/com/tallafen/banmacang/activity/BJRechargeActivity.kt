/*
 * Runs one screen that either tops up the wallet or withdraws from it, chosen by the IS_RECHARGE
 * extra. The presenter loads the wallet figures, the user picks Alipay (channel 4) or WeChat
 * (channel 5) and enters an amount, and a WalletOptionPostBean is posted. For a top-up, the server
 * reply goes to PayManagerUtil, and its paySuccess callback closes the screen. For a withdrawal,
 * the payee details from a dialog and a SHA-1 hash of the entered password are sent, and the reply
 * closes the screen. Listeners set tradeType, tradeChannel, payee and payAccount, which are read
 * later when the request is built and when the reply arrives.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BjPayWayAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BjOrderPayBean
import com.tallafen.banmacang.bean.BjPayWayBean
import com.tallafen.banmacang.bean.WalletInfoBean
import com.tallafen.banmacang.bean.WalletOptionPostBean
import com.tallafen.banmacang.contract.BjRechargeContract
import com.tallafen.banmacang.listener.WithDrawInfoCallBack
import com.tallafen.banmacang.presenter.BjRechargePresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.HttpSHA1
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.utils.pay.PayManagerUtil
import com.tallafen.share.ShareUtil
import com.password.keybord.PayPasswordBottomSheet

import kotlinx.android.synthetic.main.app_activity_recharge.*

import org.greenrobot.eventbus.EventBus

/**
 * The activity acts as the view for BjRechargePresenter and as the payment result callback for
 * PayManagerUtil.
 */
class BJRechargeActivity : BaseTitleActivity<BjRechargeContract.BjRechargePresenter>(), BjRechargeContract.BjRechargeView<BjRechargeContract.BjRechargePresenter>, PayManagerUtil.PayCallBack {

    /**
     * Selects recharge mode when true. It is overwritten in initView from the launch intent.
     */
    private var pageRecharge = true
    private var accountMoney: String? = ""
    /**
     * 1 means recharge and 2 means withdrawal. It is sent in every request and decides which
     * branch successWalletOption takes.
     */
    private var tradeType = 1
    /**
     * 0 means no payment way has been picked, and the click handler refuses to continue while it
     * stays 0.
     */
    private var tradeChannel: Int = 0
    /**
     * Upper limit for a withdrawal. It stays 0.0 until successWalletInfo fills it, so an amount of
     * 1 or more is rejected before the wallet data arrives.
     */
    private var withDrawMoney: Double = 0.0

    private val mAdapter: BjPayWayAdapter by lazy { BjPayWayAdapter(this) }
    private val moneyFilter: MoneyValueFilter by lazy { MoneyValueFilter() }
    /**
     * The activity is passed as the callback here and again in initView through setPayCallBack.
     */
    private val payManager: PayManagerUtil by lazy { PayManagerUtil(this, this) }
    private val passwordBottomSheet: PayPasswordBottomSheet by lazy { PayPasswordBottomSheet(this) }

    /**
     * Read once on first access and then kept for the activity's lifetime. A blank value blocks
     * WeChat withdrawals.
     */
    private val wxOpenAppId: String? by lazy {
        SharePreferencesUtil.getString(this, "USER_WX_OPENID")
    }

    companion object {
        /**
         * Starts the screen and stores the mode flag that initView reads back under the same key.
         */
        fun intentActivity(context: Context, isRecharge: Boolean? = true) {
            val intent = Intent(context, BJRechargeActivity::class.java)
            intent.putExtra("IS_RECHARGE", isRecharge)
            context.startActivity(intent)
        }
    }

    /**
     * Sets the texts and tradeType for the chosen mode and fills the list of payment ways.
     */
    override fun initView() {
        val typeFace = ResourcesCompat.getFont(this, R.font.jdzht)
        et_money.typeface = typeFace
        pageRecharge = intent.getBooleanExtra("IS_RECHARGE", false)
        payManager.setPayCallBack(this)
        et_money.filters = arrayOf(moneyFilter)

        if (pageRecharge) {
            setHeadTitle(getString(R.string.recharge_str))
            tv_recharge_money_title.text = getString(R.string.recharge_money_num_str)
            tv_recharge_way_title.text = getString(R.string.recharge_way_str)
            tv_to_recharge.text = getString(R.string.to_recharge_str)
            tradeType = 1
            tv_hint.text = "请输入充值金额，单次最低充值100元"
        } else {
            setHeadTitle(getString(R.string.money_to_cash_str))
            tv_recharge_money_title.text = getString(R.string.money_to_cash_num_str)
            tv_recharge_way_title.text = getString(R.string.money_to_cash_to)
            tv_to_recharge.text = getString(R.string.money_to_cash_str)
            tradeType = 2
            tv_hint.text = "不能高于可提现金额，最小提现金额1元"
        }

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter

        // The list order matters: index 0 is Alipay and index 1 is WeChat, which matches the
        // position check in payWayCallBack.
        val dataList = ArrayList<BjPayWayBean>()
        if (pageRecharge) {
            dataList.add(BjPayWayBean(R.mipmap.icon_alipay, "支付宝支付", "推荐支付宝账号的用户使用", false))
            dataList.add(BjPayWayBean(R.mipmap.icon_wechat, "微信支付", "推荐微信账号的用户使用", false))
        } else {
            dataList.add(BjPayWayBean(R.mipmap.icon_alipay, "支付宝", "推荐支付宝账号的用户使用", false))
            dataList.add(BjPayWayBean(R.mipmap.icon_wechat, "微信", "推荐微信账号的用户使用", false))
        }
        mAdapter.setDataList(dataList)
    }

    override fun setContentView(): Int {
        return R.layout.app_activity_recharge
    }

    /**
     * The wallet request started here is answered in successWalletInfo.
     */
    override fun initData() {
        presenter = BjRechargePresenter(this)
        presenter.getWalletDetails()
    }

    override fun initListener() {
        super.initListener()

        // Position 0 is Alipay (channel 4), otherwise WeChat (channel 5)
        mAdapter.payWayCallBack { position ->
            tradeChannel = if (position == 0) {
                if (pageRecharge) 4 else 4
            } else {
                if (pageRecharge) 5 else 5
            }
        }

        // The checks run in order: an empty amount, then no payment way, then the limits for the
        // current mode. Only the top-up path posts a request directly from this handler.
        tv_to_recharge.setOnClickListener {
            if (et_money.text.isNullOrBlank()) {
                showToast(getString(R.string.plz_input_option_money))
                return@setOnClickListener
            }

            if (tradeChannel == 0) {
                showToast(getString(R.string.plz_select_pay_way))
                return@setOnClickListener
            }

            if (pageRecharge) {
                // A WeChat top-up is stopped early when WeChat is not installed on the device.
                if (tradeChannel == 5 && !ShareUtil.isWeixinAvilible(mContext)) {
                    ToastUtils.showCenter(mContext, "手机未安装微信")
                    return@setOnClickListener
                }

                // A top-up must be between 100 and 5000 inclusive. For example, 99.5 and 5000.01
                // are rejected, while 100 and 5000 pass.
                if (StringUtil.checkStringBlankDouble(et_money.text.toString()) < 100) {
                    showToast(getString(R.string.rechagre_should_more_than))
                    return@setOnClickListener
                }

                if (StringUtil.checkStringBlankDouble(et_money.text.toString()) > 5000) {
                    showToast(getString(R.string.rechagre_should_less))
                    return@setOnClickListener
                }

                presenter.postWalletOption(WalletOptionPostBean(tradeType, tradeChannel, et_money.text.toString(), null, null, null))
            } else {
                // A withdrawal must be at least 1 and no more than withDrawMoney. For example,
                // with withdraw_amount "80", 80 passes and 80.5 is rejected.
                if (StringUtil.checkStringBlankDouble(et_money.text.toString()) < 1) {
                    showToast(getString(R.string.withdraw_more_than_01))
                    return@setOnClickListener
                }

                if (StringUtil.checkStringBlankDouble(et_money.text.toString()) > withDrawMoney) {
                    showToast("提现金额不能超过可提现金额")
                    return@setOnClickListener
                }

                // The dialog only collects the payee and account into fields and then opens the
                // password sheet. The request itself is sent from the password listener.
                if (tradeChannel == 4) {
                    DialogUtils.showAliPayCash(this, object : WithDrawInfoCallBack {
                        override fun inputStr(payee: String, payAccount: String) {
                            this@BJRechargeActivity.payee = payee
                            this@BJRechargeActivity.payAccount = payAccount
                            passwordBottomSheet.show()
                        }
                    })
                } else if (tradeChannel == 5) {
                    // A WeChat withdrawal needs a stored WeChat open id, so a missing one ends the
                    // flow before any dialog opens.
                    if (wxOpenAppId.isNullOrBlank()) {
                        showToast("请先进入系统设置关联微信")
                        return@setOnClickListener
                    }

                    DialogUtils.showWechatCash(this, object : WithDrawInfoCallBack {
                        override fun inputStr(payee: String, payAccount: String) {
                            this@BJRechargeActivity.payee = payee
                            this@BJRechargeActivity.payAccount = payAccount
                            passwordBottomSheet.show()
                        }
                    })
                }
            }
        }

        // Runs when the password has been fully entered. The password is sent only as a SHA-1
        // hash, and the amount is read from the input field at this moment.
        passwordBottomSheet.setPasswordPayFullListener {
            if (tradeChannel == 4) {
                presenter.postWalletOption(WalletOptionPostBean(tradeType, tradeChannel, et_money.text.toString(), payee, payAccount, HttpSHA1.getSha1(it)))
            } else if (tradeChannel == 5) {
                presenter.postWalletOption(WalletOptionPostBean(tradeType, tradeChannel, et_money.text.toString(), payee, payAccount, HttpSHA1.getSha1(it)))
            }
        }

        et_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift
            // while the user types.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (et_money.text.isNullOrBlank()) {
                    tv_hint.visibility = View.VISIBLE
                } else {
                    tv_hint.visibility = View.INVISIBLE
                }
            }
        })
    }

    /**
     * Returns without changing anything when data or details is missing, which leaves
     * withDrawMoney at its previous value.
     */
    override fun successWalletInfo(walletInfoBean: WalletInfoBean?) {
        walletInfoBean?.data ?: return
        walletInfoBean.data!!.details ?: return
        accountMoney = walletInfoBean.data!!.details!!.available_amount
        withDrawMoney = StringUtil.checkStringBlankDouble(walletInfoBean.data!!.details!!.withdraw_amount)

        if (pageRecharge) {
            // The amounts are wrapped in font tags so that Html.fromHtml shows them in a highlight
            // colour. Recharge mode shows the total, the available amount and the pending amount.
            tv_wallet_title.text = Html.fromHtml("钱包总额：<font color=#fa6400>${getString(R.string.yuan_symbol)}${walletInfoBean.data!!.details!!.balance_amount}</font>（余额：<font color=#fa6400>${getString(R.string.yuan_symbol)}${walletInfoBean.data!!.details!!.available_amount}</font>  待入账：<font color=#fa6400>${getString(R.string.yuan_symbol)}${walletInfoBean.data!!.details!!.unrecorded_amount}</font>）")
        } else {
            tv_wallet_title.text = Html.fromHtml("可提现金额：<font color=#fa6400>${getString(R.string.yuan_symbol)}${walletInfoBean.data!!.details!!.withdraw_amount}")
        }
    }

    private var payee: String? = null
    private var payAccount: String? = null
    /**
     * A top-up reply is turned into a payment: channel 4 passes pay_info to Alipay, and any other
     * channel passes the WeChat order fields.
     */
    override fun successWalletOption(orderPayBean: BjOrderPayBean?) {
        orderPayBean?.data ?: return
        orderPayBean.data!!.details ?: return

        if (tradeType == 1) {
            if (tradeChannel == 4) {
                payManager.setAliPay(orderPayBean.data!!.details!!.pay_info)
            } else {
                payManager.setWeChatPay(orderPayBean.data!!.details!!.appid, orderPayBean.data!!.details!!.partnerid, orderPayBean.data!!.details!!.prepayid,
                        orderPayBean.data!!.details!!.noncestr, orderPayBean.data!!.details!!.timestamp, orderPayBean.data!!.details!!.`package`, orderPayBean.data!!.details!!.sign)
            }
        } else {
            // A withdrawal needs no further payment step, so the event is posted, the password
            // sheet is dismissed and the screen closes.
            EventBus.getDefault().post("WALLET_OPTION_SUCCESS")
            passwordBottomSheet.dismiss()
            finish()
            showToast(getString(R.string.withdraw_apply_had_imported))
        }
    }

    override fun payFail() {

    }

    /**
     * Reports a successful top-up, notifies EventBus subscribers with the same event string used
     * for withdrawals, and closes the screen.
     */
    override fun paySuccess() {
        presenter.getWalletDetails()
        showToast(getString(R.string.pay_success_str))
        EventBus.getDefault().post("WALLET_OPTION_SUCCESS")
        finish()
    }

    /**
     * Unregisters the WeChat payment handling held by payManager when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        payManager.unRegisterWXPay()
    }

    override fun onResume() {
        super.onResume()
    }

}
