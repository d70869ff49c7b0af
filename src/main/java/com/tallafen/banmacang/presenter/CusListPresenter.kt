/*
 * Presenter for the customer-list screen. It holds a lazily created MainService, but it issues no
 * requests and start is empty.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CusListContract

class CusListPresenter(private val mView:CusListContract.CusListView<*>) : CusListContract.CusListPresenter {

    /**
     * Never read here, so the cast to Viewable is never run.
     */
    private val mainService: MainService by lazy {
        MainService(
            mView as Viewable
        )
    }
    override fun start() {

    }


}
