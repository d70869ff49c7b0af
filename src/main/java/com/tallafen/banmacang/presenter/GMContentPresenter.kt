/*
 * Holds a lazily created MainService for the GM content view; getList and start take no action, so
 * no request is made and nothing reaches the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.GMContentContract

class GMContentPresenter(private val mView: GMContentContract.GMContentView<*>) : GMContentContract.GMContentPresenter {

    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    override fun getList(page: Int, origin: String?, status: Int, search: String?) {

    }

    override fun start() {
    }
}
