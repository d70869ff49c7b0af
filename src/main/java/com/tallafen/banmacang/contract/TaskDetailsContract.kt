/*
 * Declares two presenter requests, one taking a nullable project id and stage id and one taking a
 * non-null id, but only one view callback, which receives a nullable TaskDetailBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.TaskDetailBean

interface TaskDetailsContract {
    interface TaskDetailsView<E : BasePresenter> : BaseView<E> {
        fun sucessDetailData(taskDetailBean: TaskDetailBean?)
    }

    interface TaskDetailsPresenter : BasePresenter {
        fun getTaskDetails(project_id: String?, project_stage_id: String?)
        fun workOrderDetails(id: String)
    }
}
