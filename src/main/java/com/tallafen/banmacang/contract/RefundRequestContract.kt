/*
 * Declares one presenter request that posts a PostRefundBean and one view callback,
 * orderRefundSuccess, which carries no data and has no error counterpart.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.PostRefundBean

interface RefundRequestContract {
    interface RefundRequestView<E : BasePresenter> : BaseView<E> {
        fun orderRefundSuccess()
    }

    interface RefundRequestPresenter : BasePresenter {
        fun postOrderRefund(postRefundBean: PostRefundBean)
    }
}
