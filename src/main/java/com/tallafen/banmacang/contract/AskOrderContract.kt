/*
 * The presenter loads an order list and order status data, and each result arrives through its own
 * view callback, possibly null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AskOrderListBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderPostBean

interface AskOrderContract {

    interface AskOrderView<E : BasePresenter> : BaseView<E> {

        fun sucessListData(askOrderListBean: AskOrderListBean?)

        fun sucessOrderSatusData(orderStatusBean: OrderStatusBean?)
    }

    interface AskOrderPresenter : BasePresenter {

        fun getOrderList(saleOrderPostBean: SaleOrderPostBean)

        /**
         * It takes the same bean type as getOrderList, so one built SaleOrderPostBean can be
         * passed to both calls.
         */
        fun getOrderStatus(saleOrderPostBean: SaleOrderPostBean)
    }
}
