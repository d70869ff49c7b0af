/*
 * Fetches the bank cards for a wallet and marks one card as the wallet's default, reporting each
 * successful call to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BankListBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BankCardContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 银行卡列表
 */
class BankCardPresenter(val mView: BankCardContract.BankCardView<*>) : BankCardContract.BankCardPresenter {

    private val mainService by lazy { MainService(mView) }

    override fun getList(wallet_id: String) {
        val map = mapOf("wallet_id" to wallet_id)
        mainService.bankList(map, object : ComResultListener<BankListBean>(mView) {
            // A null result is skipped, so the view hears nothing.
            override fun success(result: BankListBean?) {
                result?.let {
                    mView.bankListSuccess(it)
                }
            }

        })
    }

    override fun setDefaultBank(wallet_id: String, bank_account_id: String, walletType: String) {
        // The walletType argument is sent under the wallet_type key, next to the wallet and
        // account ids.
        val params = mapOf(
                "wallet_id" to wallet_id,
                "bank_account_id" to bank_account_id,
                "wallet_type" to walletType
        )
        // The response body is not read; the view is only told that the change succeeded.
        mainService.setDefaultBank(params, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean) {
                mView.defaultBankSuccess()
            }

        })
    }


    override fun start() {

    }
}
