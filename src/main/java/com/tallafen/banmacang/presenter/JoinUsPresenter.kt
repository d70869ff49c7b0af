/*
 * Holds a view and a lazily built MainService; start is empty and the class issues no requests of
 * its own.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.JoinUsContract

class JoinUsPresenter(private val mView: JoinUsContract.JoinUsView<*>) : JoinUsContract.JoinUsPresenter {
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

}
