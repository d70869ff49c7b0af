/*
 * Declares the view and presenter pair for one work project's details: workProjDetail takes a
 * nullable project id, and the view's sucess accepts a nullable WorkProjDetailBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkProjDetailBean

interface WorkProjectDetailContract {

    interface WorkProjectDetailView<E : BasePresenter> : BaseView<E> {
        fun sucess(workProjDetailBean: WorkProjDetailBean?)
    }

    interface WorkProjectDetailPresenter : BasePresenter {
        fun workProjDetail(construction_project_id: String?)
    }
}
