/*
 * Presenter shell for the WP content view. It holds a lazily built MainService, and its start hook
 * is empty, so it makes no requests.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WPContentContract

class WPContentPresenter constructor(private val mView: WPContentContract.WPContentView<*>): WPContentContract.WPContentPresenter {
    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }
    override fun start() {

    }
}
