/*
 * Requests the bill list with caller-built query parameters and hands the BillListBean, which may
 * be null, to the view's sucessListData. MainService is built lazily from the view, which must
 * implement Viewable.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BillListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WalletBillContract
import com.tallafen.banmacang.netService.ComResultListener

class WalletBillPresenter constructor(private val mView: WalletBillContract.WalletBillView<*>) : WalletBillContract.WalletBillPresenter{
    private val mainService:MainService by lazy{
        MainService(mView as Viewable)
    }
    /**
     * The map goes straight to billList, with no keys added or checked here.
     */
    override fun getList(map: MutableMap<String, String>) {
        mainService.billList(map,object : ComResultListener<BillListBean>(mView as Viewable){
            override fun success(result: BillListBean?) {
                mView.sucessListData(result)
            }

        })
    }

    override fun start() {

    }


}
