/*
 * Presenter for the work order screen: it makes no requests of its own, and start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MyWorkOrderContract

/**
 * 名称：我的工单
 *
 */
class MyWorkOrderPresenter(private val mView: MyWorkOrderContract.MyWorkOrderView<*>) : MyWorkOrderContract.MyWorkOrderPresenter {
    private val mainService: MainService by lazy {
        MainService(mView)
    }
    override fun start() {
    }
}
