/*
 * Declares a view and presenter for loading an order's logistics list by order id. The result is a
 * nullable LogisticListBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.LogisticListBean

interface LogisiticListContract {

    interface LogisiticListView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(logisticListBean: LogisticListBean?)
    }

    interface LogisiticListPresenter : BasePresenter {
        fun getList(orderId:String)
    }


}
