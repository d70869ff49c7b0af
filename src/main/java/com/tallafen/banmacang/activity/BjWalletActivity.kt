/*
 * Shows the user's wallet balances and latest bills, and opens the withdrawal, recharge and full
 * bill list screens. Loading runs as a chain: initData asks for wallet info and the pay-password
 * status. The wallet reply stores walletId before asking for the first bill page, because that
 * request needs the id. EventBus messages either update the cached password status or restart the
 * chain after a wallet operation.
 */
package com.tallafen.banmacang.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BjWalletAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BjBillListBean
import com.tallafen.banmacang.bean.NewWalletInfoBean
import com.tallafen.banmacang.bean.PayPasswordStatusBean
import com.tallafen.banmacang.contract.BjWalletContract
import com.tallafen.banmacang.help.APPSettingsHelper
import com.tallafen.banmacang.presenter.BjWalletPresenter
import kotlinx.android.synthetic.main.activity_bj_wallet.*

import org.greenrobot.eventbus.Subscribe

/**
 * app 钱包页面
 */
class BjWalletActivity : BaseTitleActivity<BjWalletContract.BjWalletPresenter>(),
    BjWalletContract.BjWalletView<BjWalletContract.BjWalletPresenter> {

    /**
     * Both tradeType and month stay 0 here and are sent as trade_type and month in the bill
     * request.
     */
    private var tradeType = 0
    private val mAdapter: BjWalletAdapter by lazy { BjWalletAdapter(this) }
    private var month = 0
    override fun setContentView(): Int {
        return R.layout.activity_bj_wallet
    }

    override fun initView() {
        setTypeFace(tv_all_money)
        setTypeFace(tv_usable_money)
        setTypeFace(tv_unable_money)
        setTitleLine(true)
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        setHeadTitle(APPSettingsHelper.getUserClient() + "钱包")
    }

    override fun initData() {
        presenter = BjWalletPresenter(this)
        presenter.getBJWalletInfo()
        presenter.getPayPasswordStatus()
    }

    private var walletId = ""
    override fun initListener() {
        super.initListener()
        // Only a status of exactly "0" sends the user to set a pay password. Any other value,
        // including the state before the status reply arrives, opens the withdrawal screen with
        // the recharge flag false.
        tv_to_cash.setOnClickListener {
            if (hasPassWord == "0") {
                showToast(getString(R.string.no_set_pay_password))
                startActivity(PayPassWordActivity.intentActivity(this, 0, ""))
            } else {
                BJRechargeActivity.intentActivity(this, false)
            }
        }

        tv_recharge.setOnClickListener {
            BJRechargeActivity.intentActivity(this, true)
        }
        tv_look_more.setOnClickListener {
            // walletId is set only when the wallet info reply arrives.
            BjBillListActivity.intentActivity(this, walletId)
        }
    }

    override fun successWalletInfo(newWalletInfoBean: NewWalletInfoBean) {
        newWalletInfoBean.data.let {
            walletId = it.wallet_id
            tv_all_money.text = it.balance_amount
            tv_usable_money.text = it.withdraw_amount
            tv_unable_money.text = it.unrecorded_amount
        }
        // The bill request fetches page 1 with page size 10 and status 1, so this screen shows
        // only that first slice, while tv_look_more opens the full list.
        presenter.getBillList(
            mapOf(
                "wallet_id" to walletId,
                "page" to 1,
                "pagesize" to 10,
                "status" to 1,
                "trade_type" to tradeType,
                "month" to month,
            )
        )
    }

    override fun successBillList(billListBean: BjBillListBean?) {
        billListBean?.data?.let {
            mAdapter.setDataList(it.data_list)
        }
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    @Subscribe
    fun onEvent(msg: String) {
        // After a password is set, the cached status becomes "1" without another server call.
        // After a wallet operation, the info reload also refreshes the bills through
        // successWalletInfo.
        if (msg == "SET_PASSWORD_SUCESS") {
            hasPassWord = "1"
        } else if (msg == "WALLET_OPTION_SUCCESS") {
            presenter.getBJWalletInfo()
        }
    }

    private var hasPassWord = ""
    override fun successPayPasswordStatus(payPasswordStatusBean: PayPasswordStatusBean) {
        hasPassWord = payPasswordStatusBean.data.password_hash
    }
}
