/*
 * Declares a presenter that posts bank activation data and activates a personal account from a
 * map, and a view with a data-free callback for each.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ActivateBankPostBean

interface CheckMoneyContract {
    interface CheckMoneyPresenter : BasePresenter {
        /**
         * Sends activation details as an ActivateBankPostBean; the view's sucess callback reports
         * the outcome but carries no data back.
         */
        fun postData(activateBankPostBean: ActivateBankPostBean)
        //激活个人账户
        fun postPersonalActivate(params: Map<String, Any>)
    }

    interface CheckMoneyView<E : BasePresenter> : BaseView<E> {
        fun sucess()
        //激活个人账户
        fun personalActivateSuccess()
    }
}
