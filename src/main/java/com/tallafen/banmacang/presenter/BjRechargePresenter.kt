/*
 * Presenter for a recharge screen that sends wallet requests through a lazily created MainService.
 * Successful results go to the view without null checks.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BjOrderPayBean
import com.tallafen.banmacang.bean.WalletInfoBean
import com.tallafen.banmacang.bean.WalletOptionPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BjRechargeContract
import com.tallafen.banmacang.netService.ComResultListener

class BjRechargePresenter (val mView: BjRechargeContract.BjRechargeView<*>): BjRechargeContract.BjRechargePresenter {
    private val mainService: MainService by lazy { MainService(mView) }
    override fun getWalletDetails() {
        mainService.getWalletList(object :ComResultListener<WalletInfoBean>(mView){
            override fun success(result: WalletInfoBean?) {
                mView.successWalletInfo(result)
            }
        })
    }
    /**
     * The posted bean is sent as-is, and the reply is parsed as BjOrderPayBean rather than a
     * wallet type.
     */
    override fun postWalletOption(walletOptionPostBean: WalletOptionPostBean) {
        mainService.postWalletOption(walletOptionPostBean,object :ComResultListener<BjOrderPayBean>(mView){
            override fun success(result: BjOrderPayBean?) {
                // A null result still reaches successWalletOption, so the view must handle null.
                mView.successWalletOption(result)
            }
        })
    }

    override fun start() {}
}
