/*
 * Shows the wallet settings screen for one wallet. It reads the wallet type and ID from its launch
 * intent, asks the presenter for settings, and stores the phone, reserved phone, account name and
 * password flag from the sucessData callback. The click handlers pass these stored values on to
 * the password and bank card screens. Data is loaded again when the password screen returns
 * RESULT_OK or when a "SET_PASSWORD_SUCESS" string event arrives. A "BACK_HOME_PAGE" event closes
 * the screen.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.WalletSetBean
import com.tallafen.banmacang.contract.WalletSetContract
import com.tallafen.banmacang.presenter.WalletSetPresenter
import kotlinx.android.synthetic.main.activity_wallet_set.*

import org.greenrobot.eventbus.Subscribe

/**
 * 钱包设置页面
 */
class WalletSetActivity : BaseTitleActivity<WalletSetContract.WalletSetPresenter>(),
    WalletSetContract.WalletSetView<WalletSetContract.WalletSetPresenter> {

    /**
     * Set to 1 only when the last response had password_hash "1", and to 0 otherwise; it is sent
     * as is to PayPassWordActivity and as a Boolean to BankCardActivity.
     */
    private var hasPass = 0// 是否设置交易密码
    private var accountName = "" // 账号名称
    private var phone = ""// 手机号
    private var reservedPhone = ""// 预留手机号

    private var walletId = ""//钱包ID
    private var walletType = ""


    override fun setContentView(): Int {
        return R.layout.activity_wallet_set
    }

    override fun initView() {
        setHeadTitle(getString(R.string.wallet_setting))
        setTitleLine(true)
    }

    override fun initData() {
        // When the extras are missing, both type and ID fall back to "1"; the type is the argument
        // of every getData call in this class.
        walletType = intent.getStringExtra("WALLET_TYPE") ?: "1"
        walletId = intent.getStringExtra("WALLET_ID") ?: "1"
        // The presenter is created here, so the getData calls in the click and event handlers need
        // initData to have run first.
        presenter = WalletSetPresenter(this)
        presenter.getData(walletType)
    }

    override fun initListener() {
        super.initListener()
        // 设置支付密码
        tv_pay_pass_word.setOnClickListener {
            // The filter drops any result other than RESULT_OK, so only a confirmed password
            // change reloads hasPass and the button text.
            addDisposable(avoidOnResult.startForResult(PayPassWordActivity.intentActivity(this, hasPass, phone))
                    .filter { it.resultCode == Activity.RESULT_OK }
                    .subscribe {
                        presenter.getData(walletType)
                    })
        }
        // 银行卡
        tv_blank_card.setOnClickListener {
            // Uses the values from the latest response; before any response arrives they are empty
            // strings and false.
            BankCardActivity.intentActivity(this, walletId, accountName, walletType, reservedPhone, hasPass == 1)
        }
    }

    /**
     * 请求成功  更新钱包设置
     */
    override fun sucessData(walletSetBean: WalletSetBean?) {
        phone = walletSetBean?.data?.phone ?: ""
        reservedPhone = walletSetBean?.data?.reserved_phone ?: ""
        accountName = walletSetBean?.data?.account_name ?: ""
        // Any other value, including a null bean or null data, counts as no password set.
        if (walletSetBean?.data?.password_hash == "1") {
            hasPass = 1
            tv_pay_pass_word.text = getString(R.string.change_pay_password)
        } else {
            hasPass = 0
            tv_pay_pass_word.text = getString(R.string.set_pay_pass_word)
        }
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }


    @Subscribe
    fun onEvent(msg: String) {
        // Messages other than the two below are ignored.
        when (msg) {
            "BACK_HOME_PAGE" -> {
                finish()
            }
            "SET_PASSWORD_SUCESS" -> {
                presenter.getData(walletType)
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * 跳转页面
         */
        fun intentActivity(context: Context, walletType: String, walletId: String) {
            // The extra keys must match the ones read in initData.
            val intent = Intent(context, WalletSetActivity::class.java)
            intent.putExtra("WALLET_TYPE", walletType)
            intent.putExtra("WALLET_ID", walletId)
            context.startActivity(intent)
        }

    }

}
