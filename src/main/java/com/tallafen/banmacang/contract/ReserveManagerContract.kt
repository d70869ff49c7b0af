/*
 * Declares a list request filtered by an Int followResult with an isPage flag, plus a no-argument
 * addPageStr; the view callback receives a non-null list bean together with an isPage flag.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DecorateReservationListBean

interface ReserveManagerContract {
    interface ReserveManagerView<E : BasePresenter> : BaseView<E> {
        fun decorateReservationListSuccess(decorateReservationListBean: DecorateReservationListBean, isPage: Boolean)
    }

    interface ReserveManagerPresenter : BasePresenter {
        fun getDecorateReservationList(followResult: Int, isPage: Boolean)
        fun addPageStr()
    }
}
