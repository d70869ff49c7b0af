/*
 * Declares the order list contract. It pairs order list and order status requests with bill
 * creation and order closing. The view has one callback for each outcome.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderPostBean

interface NewOrderContract {
    interface NewOrderPresenter : BasePresenter {
        fun getListData(orderPostBean: SaleOrderPostBean)
        /**
         * Takes the same SaleOrderPostBean type as getListData, so one filled bean can feed both
         * calls.
         */
        fun getOrderStatus(orderPostBean: SaleOrderPostBean)

        //转应付单
        fun makeShould(creatBillPostBean: CreatBillPostBean)

        //关闭订单
        fun closeOrder(orderId: String)
    }

    interface NewOrderView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(saleOrderListBean: SaleOrderListBean?)
        fun sucessStatusData(statusBean: OrderStatusBean?)
        fun sucessCloseOrder()
        fun sucessCreat()
    }
}
