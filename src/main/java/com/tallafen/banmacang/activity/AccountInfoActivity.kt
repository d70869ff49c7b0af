/*
 * Displays transfer account details carried by an O2oReceiveData extra: account name, bank code,
 * bank name and trade number. intentActivity is the entry point that stores the data under the
 * "DATA" key, and initView reads it back and fills each TextView, using an empty string when a
 * field or the whole extra is missing. Tapping the confirm view always closes the screen, and for
 * one specific fromType value it first posts a string event on the default EventBus.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.O2oReceiveData
import com.tallafen.banmacang.contract.AccountInfoContract
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class AccountInfoActivity :
    BaseTitleActivity<AccountInfoContract.AccountInfoPresenter>(),
    AccountInfoContract.AccountInfoView<AccountInfoContract.AccountInfoPresenter> {


    companion object{
        /**
         * The data travels as a Serializable extra under "DATA", the key initView reads back; the
         * cast to non-null Serializable means a null argument throws here instead of opening the
         * screen.
         */
        fun intentActivity(context: Context, o2oReceiveData: O2oReceiveData?) {
            val intent = Intent(context, AccountInfoActivity::class.java)
            intent.putExtra("DATA", o2oReceiveData as Serializable)
            context.startActivity(intent)
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_account_info
    }

    override fun initView() {

        setHeadTitle(getString(R.string.account_info))

        // A missing extra gives null, which the safe calls below turn into empty texts.
        val o2oData = intent.getSerializableExtra("DATA") as O2oReceiveData?


        val accountName = findViewById<TextView>(R.id.tv_account_name)
        accountName.text = o2oData?.superior_account_name ?:""

        val bankCode = findViewById<TextView>(R.id.tv_bank_code)
        bankCode.text = o2oData?.superior_bnk_eid ?:""

        val bankName = findViewById<TextView>(R.id.tv_bank_name)
        bankName.text = o2oData?.superior_open_bk_nm ?:""

        val tradeCode = findViewById<TextView>(R.id.tv_trade_code)
        tradeCode.text = o2oData?.trade_sn ?:""


        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Only an exact match of fromType posts the event before closing; any other value, or
            // missing data, just closes the screen.
            if(o2oData?.fromType == "FROM_ORDER_PAY   "){
                EventBus.getDefault().post("O2O_PAY_SUCESS")
                finish()
            }else{
                finish()
            }

        }

    }

    override fun initData() {

    }

}
