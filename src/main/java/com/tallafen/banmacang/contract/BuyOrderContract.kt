/*
 * Declares a purchase-order presenter with four requests and a view with four callbacks. The
 * callbacks cover the order list, the status counts, booking an order to the account and
 * cancelling it.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderPostBean

interface BuyOrderContract {
    interface BuyOrderPresenter : BasePresenter {
        //采购单列表
        fun getListData(orderPostBean: SaleOrderPostBean)

        //获取状态数量
        fun getOrderStatus(orderPostBean: SaleOrderPostBean)

        //采购单入账
        fun makeShouldPay(creatBillPostBean: CreatBillPostBean)

        //采购单取消
        fun closeOrder(orderId: String)
    }

    /**
     * sucessPay and sucessClose carry no data, so after either one the view holds no updated list
     * or counts unless it requests them again.
     */
    interface BuyOrderView<E : BasePresenter> : BaseView<E> {
        //采购单列表
        fun sucessListData(saleOrderListBean: SaleOrderListBean?)

        //获取状态数量
        fun sucessStatusData(statusBean: OrderStatusBean?)

        //采购单入账
        fun sucessPay()

        //采购单取消
        fun sucessClose()
    }
}
