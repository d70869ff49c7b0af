/*
 * Declares order detail actions: a fetch, adding, editing and deleting goods, and a status update.
 * The four changes each have a success callback that takes no arguments.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.OrderGoodsPostBean

interface NewOrderDetailsContract {
    interface NewOrderDetailsPresenter : BasePresenter {
        fun getDetails(orderId: String?)
        /**
         * Add, edit and delete all take an OrderGoodsPostBean, so one bean type carries every
         * goods change.
         */
        fun addGoods(orderGoodsPostBean: OrderGoodsPostBean)
        fun edit(orderGoodsPostBean: OrderGoodsPostBean)
        fun delete(orderGoodsPostBean: OrderGoodsPostBean)
        /**
         * All three arguments are nullable Strings, so the implementation must handle any of them
         * being absent.
         */
        fun upOrderStatus(orderType: String?, orderStatus: String?, orderId: String?)

    }

    interface NewOrderDetailsView<E : BasePresenter> : BaseView<E> {
        fun sucessAddGoods()
        fun sucessEdit()
        fun sucessDelete()
        fun sucessUpStatus()

    }

}
