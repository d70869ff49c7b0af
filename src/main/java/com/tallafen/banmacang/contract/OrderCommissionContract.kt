/*
 * Pairs a commission order list request, filtered by order_status, with a callback. The callback
 * gets a non-null OrderListBean and the isPage flag passed in.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.OrderListBean

interface OrderCommissionContract {
    interface OrderCommissionPresenter : BasePresenter {
        fun getOrderCommissionData(isPage: Boolean, order_status: String)
        /**
         * Has no arguments and no result, so it only changes state the implementation keeps.
         */
        fun addPageStr()
    }

    interface OrderCommissionView<E : BasePresenter> : BaseView<E> {
        fun getOrderCommissionSuccess(orderListBean: OrderListBean, isPage: Boolean)
    }
}
