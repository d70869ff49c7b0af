/*
 * Declares empty presenter and view interfaces, so implementers take on only what BasePresenter
 * and BaseView require.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface MyWorkOrderContract {
    interface MyWorkOrderPresenter : BasePresenter {
    }

    interface MyWorkOrderView<E : BasePresenter> : BaseView<E> {
    }
}
