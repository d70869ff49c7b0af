/*
 * Presenter shell for the verified-result view. It holds a lazily built MainService, and its start
 * hook does nothing, so it makes no requests.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.VerifiedResultContract

class VerifiedResultPresenter constructor(private val mView: VerifiedResultContract.VerifiedResultView<*>): VerifiedResultContract.VerifiedResultPresenter {
    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }
    override fun start() {
    }
}
