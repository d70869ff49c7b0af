/*
 * Requests bill details for a wallet and bill type and passes the parsed result to the view on
 * success. start does nothing, so nothing loads until the view calls getData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BillDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BillDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 账单详情
 */
class BillDetailsPresenter(val mView: BillDetailsContract.BillDetailsView<*>) : BillDetailsContract.BillDetailsPresenter {
    private val mainService by lazy { MainService(mView) }

    override fun getData(walletId: String, type: String) {
        mainService.billDetails(walletId, type, object : ComResultListener<BillDetailsBean>(mView) {
            override fun success(result: BillDetailsBean) {
                mView.sucessData(result)
            }
        })
    }


    override fun start() {

    }
}
