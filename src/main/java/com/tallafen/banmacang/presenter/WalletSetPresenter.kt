/*
 * Requests wallet settings for one wallet type through MainService and hands the resulting
 * WalletSetBean to the view, which also serves as the Viewable that MainService and the listener
 * are built from.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WalletSetBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WalletSetContract
import com.tallafen.banmacang.netService.ComResultListener

class WalletSetPresenter(val mView: WalletSetContract.WalletSetView<*>): WalletSetContract.WalletSetPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }

    override fun getData(wallet_type: String) {
        val map = mapOf("wallet_type" to wallet_type)
        mainService.walletSet(map, object : ComResultListener<WalletSetBean>(mView as Viewable){
            override fun success(result: WalletSetBean?) {
                // The result is forwarded even when null, so sucessData must cope with a null
                // bean.
                mView.sucessData(result)
            }
        })
    }

    override fun start() {}
}
