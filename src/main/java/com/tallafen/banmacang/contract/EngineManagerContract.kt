/*
 * Declares the view and presenter pair for a project list screen: a filtered, paged list, a sort
 * request built from EngineSortPostBean, and a per-project operation. List and sort results come
 * back as nullable beans; suncessOption only reports success.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.EngineListBean
import com.tallafen.banmacang.bean.EngineSortBean
import com.tallafen.banmacang.bean.EngineSortPostBean

interface EngineManagerContract {
    interface EngineManagerView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(engineListBean: EngineListBean?)
        fun sucessSortData(engineSortBean: EngineSortBean?)
        fun suncessOption()
    }


    interface EngineManagerPresenter : BasePresenter {
        /**
         * page is an Int here while status may be null; searchName, project_manager_name and sort
         * are required strings.
         */
        fun engineList(page:Int, searchName:String, origin:Int, project_manager_name:String, status:String?, sort:String)
        fun engineSort(engineSortPostBean: EngineSortPostBean)
        fun engineOption(project_id:String,construction_process_id:String,operation_type:Int)
    }

}
