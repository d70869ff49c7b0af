/*
 * Forwards a caller-built query map to the bill-list request and passes the parsed list to the
 * view on success. This presenter keeps no state, so paging and filter values live only in that
 * map.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BjBillListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BjBillListContract
import com.tallafen.banmacang.netService.ComResultListener

class BjBillListPresenter(val mView: BjBillListContract.BjBillListView<*>) : BjBillListContract.BjBillListPresenter {

    private val mainService by lazy { MainService(mView) }

    override fun getBillList(map: Map<String, Any>) {
        mainService.getBillList(map, object : ComResultListener<BjBillListBean>(mView) {
            override fun success(result: BjBillListBean) {
                mView.successBillList(result)
            }
        })
    }

    override fun start() {

    }
}
