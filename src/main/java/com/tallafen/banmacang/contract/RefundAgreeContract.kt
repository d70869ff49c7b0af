/*
 * Declares one presenter request, putOrderRefund with a PostShopRefundBean, and a view with
 * separate success and error callbacks, neither of which carries data.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.PostShopRefundBean

interface RefundAgreeContract {
    interface RefundAgreeView<E : BasePresenter> : BaseView<E> {
        fun putOrderRefundSuccess()
        fun putOrderRefundError()
    }

    interface RefundAgreePresenter : BasePresenter {
        fun putOrderRefund(postShopRefundBean: PostShopRefundBean)
    }
}
