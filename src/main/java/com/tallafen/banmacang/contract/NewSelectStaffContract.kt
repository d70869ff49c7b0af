/*
 * Pairs a paged staff list query by type and construction process id with a task operation.
 * Results come back through a nullable ProjectTeamModel callback and a success callback that takes
 * no arguments.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ProjectTeamModel
import com.tallafen.banmacang.bean.TaskOptionPostBean

interface NewSelectStaffContract {
    interface NewSelectStaffPresenter : BasePresenter {
        fun staffList(type: String, constructionProcessId: String, page: Int)
        /**
         * Takes the same TaskOptionPostBean type as MyTaskContract's optionTask.
         */
        fun optionTask(taskOptionPostBean: TaskOptionPostBean)
    }

    interface NewSelectStaffView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(projectTeamModel: ProjectTeamModel?)
        fun sucessOption()
    }
}
