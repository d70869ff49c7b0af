/*
 * Declares a task screen contract with three requests: engine sort data, a task list and a task
 * operation. Each request has a matching success callback in the view.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.EngineSortBean
import com.tallafen.banmacang.bean.EngineSortPostBean
import com.tallafen.banmacang.bean.MyTaskBean
import com.tallafen.banmacang.bean.TaskOptionPostBean

interface MyTaskContract {
    interface MyTaskPresenter : BasePresenter {
        fun engineSort(engineSortPostBean: EngineSortPostBean)
        /**
         * Page is an explicit Int here rather than an isPage flag. Every filter except type is
         * nullable.
         */
        fun myTask(
            sort: String?,
            type: String,
            search_data: String?,
            status: String?,
            project_id: String?,
            project_stage_id: String?,
            page: Int
        )

        fun optionTask(taskOptionPostBean: TaskOptionPostBean)
    }

    interface MyTaskView<E : BasePresenter> : BaseView<E> {
        fun sucessSortData(engineSortBean: EngineSortBean?)
        fun sucessListData(myTaskBean: MyTaskBean?)
        /**
         * Takes no data, so the view learns only that the operation finished.
         */
        fun sucessOption()
    }
}
