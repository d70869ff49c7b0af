/*
 * Runs a two-step bank card check. postPayCard sends the phone and account id to request an SMS
 * code. putPayCard then submits the bank SN, the account id and that code. Each step reports back
 * to the view through its success callback.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.PayCardCodeBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.PayCardCheckContract
import com.tallafen.banmacang.netService.ComResultListener

class PayCardCheckPresenter(val mView: PayCardCheckContract.PayCardCheckView<*>) : PayCardCheckContract.PayCardCheckPresenter {
    override fun start() {

    }

    private val mainService: MainService by lazy { MainService(mView) }

    override fun postPayCard(bankAccountId: Int, phone: String) {
        val map = mapOf("phone" to phone, "bank_account_id" to bankAccountId)
        mainService.postPayCard(map, object : ComResultListener<PayCardCodeBean>(mView) {
            override fun success(result: PayCardCodeBean?) {
                // The view only hears of a code response that carries data.
                if (result != null && result.data != null) {
                    mView.postPayCardSuccess(result)
                }
            }
        })
    }

    override fun putPayCard(bankSN: String, bank_accountId: Int, smsCode: String) {
        val map = mapOf("bank_SN" to bankSN, "bank_account_id" to bank_accountId, "sms_code" to smsCode)
        mainService.putPayCard(map, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // Called on every success callback, even when the body is null.
                mView.putPayCardSuccess()
            }
        })
    }
}
