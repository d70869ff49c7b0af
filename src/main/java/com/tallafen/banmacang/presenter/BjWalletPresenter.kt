/*
 * Presenter for a wallet screen that sends the pay-password-status, wallet-info and bill-list
 * requests through a lazily created MainService. Success callbacks report to the view, but they
 * handle null results differently.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BjBillListBean
import com.tallafen.banmacang.bean.NewWalletInfoBean
import com.tallafen.banmacang.bean.PayPasswordStatusBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BjWalletContract
import com.tallafen.banmacang.netService.ComResultListener

class BjWalletPresenter (val mView: BjWalletContract.BjWalletView<*>): BjWalletContract.BjWalletPresenter{
    private val mainService: MainService by lazy { MainService(mView) }
    override fun getPayPasswordStatus() {
        mainService.getPayPasswordStatus(object :ComResultListener<PayPasswordStatusBean>(mView){
            override fun success(result: PayPasswordStatusBean?) {
                // A null result is dropped here, so successPayPasswordStatus only ever receives a
                // non-null bean.
                result?.let { mView.successPayPasswordStatus(it) }
            }
        })
    }

    override fun getBJWalletInfo() {
        mainService.getBJWalletInfo(object :ComResultListener<NewWalletInfoBean>(mView){
            override fun success(result: NewWalletInfoBean?) {
                result?.let { mView.successWalletInfo(it) }
            }
        })
    }

    override fun getBillList(map: Map<String, Any>) {
        mainService.getBillList(map,object :ComResultListener<BjBillListBean>(mView){
            override fun success(result: BjBillListBean?) {
                // Unlike the two calls above, a null bill list is still forwarded, so
                // successBillList must handle null.
                mView.successBillList(result)
            }
        })
    }

    override fun start() {}
}
