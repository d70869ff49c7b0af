/*
 * Writes a follow-up note on one reservation through MainService. The request sends the
 * reservation id, the follow result, the note and a fixed "write" action. On success the view is
 * notified; errors go to the base listener.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ReserveWriteFollowContract
import com.tallafen.banmacang.netService.ComResultListener

class ReserveWriteFollowPresenter(val mView: ReserveWriteFollowContract.ReserveWriteFollowView<*>) : ReserveWriteFollowContract.ReserveWriteFollowPresenter {

    private val mainService by lazy { MainService(mView) }

    override fun putDecorateReservation(reservationId: String, followResult: Int, note: String) {
        // The "action" key is always "write" here; the other values pass straight through from the
        // caller.
        val map = mapOf(
            "reservation_id" to reservationId,
            "follow_result" to followResult,
            "action" to "write",
            "note" to note

        )
        mainService.putDecorateReservation(map, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.decorateReservationSuccess()
            }

        })
    }

    override fun start() {
    }
}
