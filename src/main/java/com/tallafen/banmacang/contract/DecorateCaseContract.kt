/*
 * Declares a presenter that loads a case list from a parameter map and a view that receives it,
 * possibly as null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CaseListBean

interface DecorateCaseContract {
    interface DecorateCasePresenter : BasePresenter {
        //案例list
        fun getCaseList(map: Map<String, Any?>)
    }

    interface DecorateCaseView<E : BasePresenter> : BaseView<E> {
        //案例list
        fun successCaseList(caseListBean: CaseListBean?)
    }
}
