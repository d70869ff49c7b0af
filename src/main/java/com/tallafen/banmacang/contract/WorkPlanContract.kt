/*
 * Declares the view and presenter pair for work plan data: WorkPlanData takes three string ids,
 * and the view accepts a WorkPlanModel through workPlanDataSuccess.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkPlanModel

interface WorkPlanContract {


    interface WorkPlanView<E : BasePresenter> : BaseView<E> {
        fun workPlanDataSuccess(workPlanModel: WorkPlanModel)
    }

    interface WorkPlanPresenter : BasePresenter {
        fun WorkPlanData(projectId: String, relateConstruction: String, constructionProcessId: String)
    }
}
