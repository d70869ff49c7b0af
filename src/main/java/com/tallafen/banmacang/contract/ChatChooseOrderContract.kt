/*
 * Declares an order-picker presenter and a view that receives the order list together with the
 * isPage flag it was loaded with.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.OrderListBean

interface ChatChooseOrderContract {
    interface ChatChooseOrderPresenter : BaseListPresenter {
        /**
         * getOrderList takes no customer argument, so the customer whose orders are listed must
         * come from presenter state, such as the id set here.
         */
        fun setCustomerId(customerId: String)

        // 采购单列表
        fun getOrderList(isPage: Boolean)
    }

    interface ChatChooseOrderView<E : BasePresenter> : BaseView<E> {
        // 采购单列表
        fun orderListSuccess(orderListBean: OrderListBean, isPage: Boolean)
    }
}
