/*
 * Pairs the guide buy view with a MainService built on first access, which is when mView is cast
 * to Viewable; start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.GuideBuyContract

class GuideBuyPresenter(private val mView: GuideBuyContract.GuideBuyView<*>) : GuideBuyContract.GuideBuyPresenter {
    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    override fun start() {
    }

}
