/*
 * Declares presenter requests to get, put and delete an order refund, and the view callbacks for
 * them; the put request has both success and error callbacks, the others only success.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.PostShopRefundBean
import com.tallafen.banmacang.bean.RefundDetailBean

interface RefundDetailsContract {
    interface RefundDetailsView<E : BasePresenter> : BaseView<E> {
        /**
         * Takes a non-null bean, so an implementation never receives null here.
         */
        fun getOrderRefundSuccess(refundDetailBean: RefundDetailBean)
        fun putOrderRefundSuccess()
        fun putOrderRefundError()
        fun deleteOrderRefundSuccess()
    }

    interface RefundDetailsPresenter : BasePresenter {
        fun getOrderRefund(order_id: String)
        fun putOrderRefund(postShopRefundBean: PostShopRefundBean)
        fun deleteOrderRefund(id: String, order_id: String)
    }
}
