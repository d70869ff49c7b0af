/*
 * Declares a presenter that lists delivery notes and submits an exception, and a view with one
 * callback for each of those results.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AskListBean
import com.tallafen.banmacang.bean.ExceptionPostBean

interface CheckExceptionContract {
    interface CheckExceptionPresenter : BasePresenter {
        //送货单列表
        fun getList(map: Map<String, String>)

        //提交异常
        fun postExcetion(exceptionPostBean: ExceptionPostBean)
    }

    interface CheckExceptionView<E : BasePresenter> : BaseView<E> {
        //送货单列表
        fun sucessList(askListBean: AskListBean?)

        //提交异常
        fun sucessImport()
    }
}
