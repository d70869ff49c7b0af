/*
 * Loads one bill's details by its wallet-details id, which may be null and is passed through
 * unchanged, and hands the parsed result to the view on success. start does nothing, so the view
 * must call getBillDetails itself.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BjBillDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BjBillDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class BjBillDetailsPresenter(val mView: BjBillDetailsContract.BjBillDetailsView<*>) : BjBillDetailsContract.BjBillDetailsPresenter {

    private val mainService by lazy { MainService(mView) }

    override fun getBillDetails(walletDetailsId: String?) {
        mainService.getBillDetails(walletDetailsId, object : ComResultListener<BjBillDetailsBean>(mView) {
            override fun success(result: BjBillDetailsBean) {
                mView.successBillDetailsBean(result)
            }
        })
    }
    override fun start() {

    }
}
