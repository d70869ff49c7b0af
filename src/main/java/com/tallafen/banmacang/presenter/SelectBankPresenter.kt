/*
 * Fetches the full bank list through MainService and hands the result to the view; start does
 * nothing, so the view must call getList to load any data.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.SelectBankBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelectBankContract
import com.tallafen.banmacang.netService.ComResultListener

class SelectBankPresenter(private val mView: SelectBankContract.SelectBankView<*>) :
    SelectBankContract.SelectBankPresenter {

    /**
     * Built on first use and then reused by later requests; the view must also implement Viewable,
     * or this cast throws ClassCastException.
     */
    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {
    }

    override fun getList() {
        // The result, null included, goes to sucessListData unchanged; only success is overridden,
        // so other outcomes are left to ComResultListener.
        mainService.allBankList(object : ComResultListener<SelectBankBean>(mView as Viewable) {
            override fun success(result: SelectBankBean?) {
                mView.sucessListData(result)
            }
        })
    }
}
