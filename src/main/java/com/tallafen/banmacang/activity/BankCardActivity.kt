/*
 * Shows a wallet's bank cards and lets the user add a card, pick a default card, or check a card.
 * `intentActivity` packs the wallet id, account name, wallet type, phone and password flag into
 * extras, and `initData` reads them back. `initData` then builds the presenter and asks for the
 * list. The presenter answers through `bankListSuccess` and `defaultBankSuccess`. String events
 * from EventBus reload the list or close the screen.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BankCardAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BankListBean
import com.tallafen.banmacang.contract.BankCardContract
import com.tallafen.banmacang.presenter.BankCardPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *  Desc: 银行卡列表
 */
class BankCardActivity : BaseTitleActivity<BankCardContract.BankCardPresenter>(), BankCardContract.BankCardView<BankCardContract.BankCardPresenter> {


    /**
     * Created on first access in `initView`; `initData` later pushes `walletType` into it.
     */
    private val mAdapter by lazy { BankCardAdapter(this) }

    private var hasPassWord = false
    private var accountName = ""
    private var wallet_id = ""
    private var walletType = ""
    private var phone = ""


    companion object {
        /**
         * The extra keys written here must match the keys `initData` reads.
         */
        fun intentActivity(
            context: Context, wallet_id: String, accountName: String, walletType: String, phone: String, hasPassWord: Boolean
        ) {
            val intent = Intent(context, BankCardActivity::class.java).apply {
                putExtra("WALLET_ID", wallet_id)
                putExtra("BANK_ACCOUNT_NAME", accountName)
                putExtra("WALLET_TYPE", walletType)
                putExtra("MOBILE",phone)
                putExtra("HAS_PASSWORD",hasPassWord)
            }
            context.startActivity(intent)
        }
    }

    override fun setContentView(): Int = R.layout.activity_bank_card


    /**
     * Returning true has the base class register this activity, which `onEvent` relies on.
     */
    override fun setEventBusRegister(): Boolean = true


    override fun initView() {
        setHeadTitle(getString(R.string.bank_card))
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@BankCardActivity)
            adapter = mAdapter
            isNestedScrollingEnabled = false//禁用滑动
            setHasFixedSize(true)
        }
    }


    override fun initData() {
        // Missing extras become empty strings, so `getList` may receive an empty wallet id.
        wallet_id = intent.getStringExtra("WALLET_ID") ?: ""
        accountName = intent.getStringExtra("BANK_ACCOUNT_NAME") ?:""
        walletType = intent.getStringExtra("WALLET_TYPE")?:""
        phone = intent.getStringExtra("MOBILE") ?: ""
        hasPassWord = intent.getBooleanExtra("HAS_PASSWORD",false)
        // The presenter is assigned before the first `getList` call and before any listener
        // callback can use it.
        presenter = BankCardPresenter(this)
        presenter.getList(wallet_id)
        // A wallet type other than "1" or "2" leaves the top mark with its layout text.
        if(walletType == "1"){ //  1：对私  2： 对公
            findViewById<TextView>(R.id.tv_top_mark).text = getString(R.string.card_list_private_top_mark)
        }else if(walletType == "2"){
            findViewById<TextView>(R.id.tv_top_mark).text = getString(R.string.card_list_top_mark)
        }
        mAdapter.walletType = walletType

    }


    override fun initListener() {
        super.initListener()
        //添加银行卡
        findViewById<View>(R.id.view_bg).setOnClickListener {
            // The flag comes from the extra and is only updated by the password screen's result
            // below.
            if (hasPassWord) { //已经设置支付密码
                startActivity(AddBankCardActivity.intentActivity(this@BankCardActivity,accountName,wallet_id,walletType,phone))
            } else { //未设置支付密码--去设置
                showToast(getString(R.string.no_set_pay_password))
                // On RESULT_OK only the flag changes; the user must tap again to reach the
                // add-card screen.
                addDisposable(
                    getAvoidOnResult()
                        .startForResult(PayPassWordActivity.intentActivity(this@BankCardActivity, 0,phone))
                        .filter { isOk -> isOk.resultCode == Activity.RESULT_OK }
                        .subscribe { hasPassWord = true }
                )
            }
        }
        //设为默认银行卡回调
        mAdapter.bankCardCallBack {
            // The adapter supplies the chosen card value, which is sent along with the wallet id
            // and type.
            presenter.setDefaultBank(wallet_id, it,walletType)
        }
        //银行卡校验回调
        mAdapter.bankPayCardCallBack { type, bankSN ->
            addDisposable(
                getAvoidOnResult()
                    .startForResult(
                        PayCardCheckActivity.intentActivity(
                            this,
                            Integer.parseInt(type),
                            bankSN,
                            phone
                        )
                    )
                    .filter { isOk -> isOk.resultCode == Activity.RESULT_OK }
                    .subscribe {
                        // After a successful check, the list reloads so the card's new state
                        // shows.
                        presenter.getList(wallet_id)
                    }
            )
        }
    }

    //获取银行卡列表成功
    override fun bankListSuccess(bankListBean: BankListBean) {

        mAdapter.run {
            setDataList(bankListBean.data)
            // `itemCount` is read after `setDataList`, so it reflects the new data; an empty list
            // shows the empty mark.
            findViewById<TextView>(R.id.tv_mark).visibility = if(mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
            // The group is hidden only for a private wallet ("1") that has cards: two cards on a
            // type "1" wallet give GONE, while type "2" or zero cards give VISIBLE.
            findViewById<Group>(R.id.group).visibility = if(  mAdapter.itemCount > 0 && walletType == "1") {  // 是对私账户
                View.GONE
            }else {
                View.VISIBLE
            }
        }

    }


    //设置默认银行卡成功
    override fun defaultBankSuccess() {
        showToast(getString(R.string.set_sucess))
        // The list reloads to show the new default, then other subscribers are told through the
        // broadcast string.
        presenter.getList(wallet_id)
        EventBus.getDefault().post("SET_BANK_CARD_DEFAULT_SUCESS")
    }


    @Subscribe
    fun onEvent(msg:String){
        // The event is matched by exact string; any other message is ignored.
        if(msg == "BIND_BANK_CARD_SUCESS"){  //绑定银行卡成功
            presenter.getList(wallet_id)
        }else if(msg == "BACK_HOME_PAGE"){  //返回首页
            finish()
        }
    }
}
