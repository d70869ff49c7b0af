/*
 * Declares a view and presenter for sending goods from a SendGoodsPostBean, after which sucessSend
 * only reports success.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.SendGoodsPostBean

interface LogisticInfoContract {
    interface LogisticInfoView<E : BasePresenter> : BaseView<E> {
        fun sucessSend()
    }


    interface LogisticInfoPresenter : BasePresenter {
        fun sendGoods(sendGoodsPostBean: SendGoodsPostBean)
    }
}
