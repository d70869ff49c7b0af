/*
 * Pairs an AccountInfoView with an AccountInfoPresenter; neither declares methods beyond BaseView
 * and BasePresenter.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface AccountInfoContract {

    interface AccountInfoView<E : BasePresenter> : BaseView<E>

    interface AccountInfoPresenter : BasePresenter
}
