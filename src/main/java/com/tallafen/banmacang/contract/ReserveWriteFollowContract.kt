/*
 * Declares one presenter request that sends a reservation id, an Int followResult and a note, and
 * one view callback, decorateReservationSuccess, which carries no data.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface ReserveWriteFollowContract {
    interface ReserveWriteFollowView<E : BasePresenter> : BaseView<E> {
        fun decorateReservationSuccess()
    }

    interface ReserveWriteFollowPresenter : BasePresenter {
        fun putDecorateReservation(reservationId: String, followResult: Int, note: String)
    }
}
