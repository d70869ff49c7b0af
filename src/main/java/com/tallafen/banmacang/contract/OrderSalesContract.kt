/*
 * Pairs a sales order list request, filtered by order_status, with order deletion, and gives each
 * its own callback. The list callback returns a non-null OrderListBean with the isPage flag, the
 * same bean type as the commission list.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.OrderListBean

interface OrderSalesContract {
    interface OrderSalesPresenter : BasePresenter {
        fun getOrderSalesData(isPage: Boolean, order_status: String)
        fun deleteOrder(orderId: String)
        fun addPageStr()
    }

    interface OrderSalesView<E : BasePresenter> : BaseView<E> {
        fun getOrderSalesDataSuccess(orderListBean: OrderListBean, isPage: Boolean)
        fun deleteOrderSuccess()
    }
}
