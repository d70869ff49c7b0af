/*
 * Pairs sale order detail, confirm and delete requests, each keyed by an order id, with one
 * callback apiece. Only the detail callback carries data, and that data is non-null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.OrderSaleDetailsBean

interface OrderSaleDetailsContract {
    interface OrderSaleDetailsPresenter : BasePresenter {
        fun getOrderDetails(order_id: String)
        fun putOrderConfirm(orderId: String)
        fun deleteOrder(orderId: String)
    }

    interface OrderSaleDetailsView<E : BasePresenter> : BaseView<E> {
        fun orderDetailsSuccess(orderSaleDetailsBean: OrderSaleDetailsBean)
        fun putOrderConfirmSuccess()
        fun deleteOrderSuccess()
    }
}
