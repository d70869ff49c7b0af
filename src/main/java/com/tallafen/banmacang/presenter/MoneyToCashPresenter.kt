/*
 * Drives a withdrawal screen in two steps: withDrawCard looks up the card for a wallet, and
 * postWithDraw submits the withdrawal. Each step builds a map of string form fields, hands it to
 * the lazily created MainService and reports back through the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.WithDrawCardBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MoneyToCashContract
import com.tallafen.banmacang.netService.ComResultListener

class MoneyToCashPresenter(private val mView: MoneyToCashContract.MoneyToCashView<*>) : MoneyToCashContract.MoneyToCashPresenter {

    override fun start() {

    }

    private val mainService by lazy {
        MainService(mView)
    }

    override fun withDrawCard(wallet_id: String, wallet_type:String) {

        var map = mapOf(
            "wallet_id" to wallet_id,
            "wallet_type" to wallet_type
        )
        mainService.withDrawCard(map, object : ComResultListener<WithDrawCardBean>(mView) {
            override fun success(result: WithDrawCardBean?) {
                // The result is forwarded even when it is null.
                mView.sucessCardBean(result)
            }
        })

    }

    /**
     * Amount, charge and password are sent as the strings given; nothing is checked here.
     */
    override fun postWithDraw(wallet_id: String, wallet_type: String, bank_num:String, amount:String, charge:String, password:String, changeType:Int) {

        var map = mapOf(
            "wallet_id" to wallet_id,
            "wallet_type" to wallet_type,
            "bank_num" to bank_num,
            "amount" to amount,
            "charge" to charge,
            "password" to password,
            // changeType 0 selects T1 settlement, anything else T0
            "bal_flag" to if(changeType == 0) "T1" else "T0"
        )
        mainService.withDraw(map, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucessWithDraw()
            }

            // Runs the listener's own error handling first, then gives the view the message, with
            // a null message replaced by an empty string.
            override fun error(code: Int, msg: String?) {
                super.error(code, msg)
                mView.errorWithDraw(msg ?: "")
            }
        })

    }

}
