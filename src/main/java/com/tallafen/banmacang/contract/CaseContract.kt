/*
 * Declares a presenter that loads a case list from a parameter map, and a view that receives the
 * list, possibly as null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CaseListBean

interface CaseContract {
    interface CasePresenter : BasePresenter {
        //案例list
        fun getCaseList(map: Map<String, Any>)
    }

    interface CaseView<E : BasePresenter> : BaseView<E> {
        //案例list
        fun successCaseList(caseListBean: CaseListBean?)
    }
}
