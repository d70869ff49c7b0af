/*
 * Presenter that only holds a lazily created MainService for its view; it sends no requests and
 * start is empty.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.FeesDetailsContract

/**
 * 费用明细
 */
class FeesDetailsPresenter(private val mView: FeesDetailsContract.FeesDetailsView<*>) : FeesDetailsContract.FeesDetailsPresenter {

    private val mainService: MainService by lazy { MainService(mView) }


    override fun start() {
    }
}
