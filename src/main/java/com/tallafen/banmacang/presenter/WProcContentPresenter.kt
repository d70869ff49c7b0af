/*
 * Presenter shell for the WProc content view. It holds a lazily built MainService, and its start
 * hook is empty, so it makes no requests.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WProcContentContract

class WProcContentPresenter constructor(private val mView: WProcContentContract.WProcContentView<*>): WProcContentContract.WProcContentPresenter {
    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }
    override fun start() {

    }
}
