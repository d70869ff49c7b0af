/*
 * Presenter for the MP content view; it holds a lazily created MainService but sends no requests.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MPContentContract

class MPContentPresenter(private val mView: MPContentContract.MPContentView<*>) :
    MPContentContract.MPContentPresenter {

    private val mainService by lazy {
        MainService(mView)
    }

    override fun start() {

    }
}
