/*
 * Declares a presenter that loads one case's details by scheme id, and a view that receives them,
 * possibly as null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CaseDetailsBean

interface CaseDetailsContract {
    interface CaseDetailsPresenter : BasePresenter {
        // 案例详情
        fun getCaseDetails(schemeId: String?)
    }

    interface CaseDetailsView<E : BasePresenter> : BaseView<E> {
        // 案例详情
        fun successCaseDetails(caseDetailsBean: CaseDetailsBean?)
    }
}
