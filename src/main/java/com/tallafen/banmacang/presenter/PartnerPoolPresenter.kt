/*
 * Binds a partner pool view to a lazily created service; start does nothing, and no requests are
 * made here.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.PartnerPoolContract

class PartnerPoolPresenter(private val mView: PartnerPoolContract.PartnerPoolActivityView<*>) : PartnerPoolContract.PartnerPoolActivityPresenter {

    private val mainService: MainService by lazy { MainService(mView) }

    override fun start() {

    }
}
