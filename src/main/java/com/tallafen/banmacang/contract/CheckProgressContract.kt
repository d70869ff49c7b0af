/*
 * Declares marker presenter and view interfaces that add no members to BasePresenter and BaseView.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface CheckProgressContract {
    interface CheckProgressPresenter : BasePresenter

    interface CheckProgressView<E : BasePresenter> : BaseView<E>
}
