/*
 * Declares marker presenter and view interfaces with no members of their own.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface CusListContract {
    interface CusListPresenter : BasePresenter

    interface CusListView<E : BasePresenter> : BaseView<E>
}
