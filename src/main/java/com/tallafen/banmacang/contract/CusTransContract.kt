/*
 * Declares a presenter that posts a customer transfer and a view told only that it succeeded.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.TransCusPostBean

interface CusTransContract {
    interface CusTransPresenter : BasePresenter {
        /**
         * The post bean is nullable, so the presenter must handle a call with no transfer data.
         */
        fun postData(transCusPostBean: TransCusPostBean?)
    }

    interface CusTransView<E : BasePresenter> : BaseView<E> {
        fun sucessPost()
    }
}
