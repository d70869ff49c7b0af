/*
 * Serves the wallet screen with two separate requests over one lazily built MainService. One
 * fetches the bill list through the same billList call the bill presenter uses. The other fetches
 * wallet details for one wallet type. Each result, null or not, goes to its own view callback:
 * sucessListData or sucessData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BillListBean
import com.tallafen.banmacang.bean.WalletBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WalletContract
import com.tallafen.banmacang.netService.ComResultListener

class WalletPresenter constructor(private val mView:WalletContract.WalletView<*>) : WalletContract.WalletPresenter{
    private val mainService:MainService by lazy{
        MainService(mView as Viewable)
    }
    override fun getList(map: Map<String, String>) {
       mainService.billList(map,object : ComResultListener<BillListBean>(mView as Viewable){
           override fun success(result: BillListBean?) {
               mView.sucessListData(result)
           }

       })
    }

    override fun getData(wallet_type: String) {
        // The type is wrapped in a one-entry map, so wallet_type "1" sends wallet_type=1.
        mainService.walletDetails(mapOf("wallet_type" to wallet_type),object : ComResultListener<WalletBean>(mView as Viewable){
            override fun success(result: WalletBean?) {
                mView.sucessData(result)
            }

        })
    }

    override fun start() {

    }
}
