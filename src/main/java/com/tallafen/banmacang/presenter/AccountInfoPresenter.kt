/*
 * Presenter for the collection-account screen. It only declares a lazy MainService bound to the
 * view, and start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AccountInfoContract

/**
 *收款账号Presenter
 */
class AccountInfoPresenter(
    private val mView: AccountInfoContract.AccountInfoView<*>
) : AccountInfoContract.AccountInfoPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {
    }


}
