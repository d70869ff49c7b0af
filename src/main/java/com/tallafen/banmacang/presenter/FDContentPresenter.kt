/*
 * Presenter that holds a lazily created MainService for its view but issues no requests; start is
 * empty.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.FDContentContract

/**
 * 主体内容
 */
class FDContentPresenter(private val mView: FDContentContract.FDContentView<*>) : FDContentContract.FDContentPresenter {

    private val mainService: MainService by lazy { MainService(mView) }


    override fun start() {}
}
