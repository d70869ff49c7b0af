/*
 * Holds the progress-check view and a MainService created lazily from it as a Viewable. Start does
 * nothing, so no request is sent.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CheckProgressContract

class CheckProgressPresenter(private val mView: CheckProgressContract.CheckProgressView<*>) : CheckProgressContract.CheckProgressPresenter {
    private val mainService by lazy { MainService(mView as Viewable) }
    override fun start() {

    }
}
