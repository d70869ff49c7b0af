/*
 * Declares two presenter requests that take the same SaleOrderPostBean type, one for list data and
 * one for order status, and one view callback for each; both callbacks receive nullable beans that
 * implementations must null-check.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderPostBean

interface SelfOperatedOrderContract {
    interface SelfOperatedOrderView<E : BasePresenter> : BaseView<E> {
        fun successListData(saleOrderListBean: SaleOrderListBean?)
        fun successStatusData(statusBean: OrderStatusBean?)
    }

    interface SelfOperatedOrderPresenter : BasePresenter {
        fun getListData(orderPostBean: SaleOrderPostBean)
        fun getOrderStatus(orderPostBean: SaleOrderPostBean)
    }
}
