/*
 * Declares marker presenter and view interfaces that add no members to BasePresenter and BaseView.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface CreatSucessContract {
    interface CreatSucessPresenter : BasePresenter

    interface CreatSucessView<E : BasePresenter> : BaseView<E>
}
