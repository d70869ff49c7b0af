/*
 * Declares the view and presenter pair for a paged process list: processListData takes a project
 * id, space name, page and page size, and sucessData accepts a nullable ProcessListBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ProcessListBean

interface WorkProDetailContract {


    interface WorkProDetailView<E : BasePresenter> : BaseView<E> {
        fun sucessData(processListBean: ProcessListBean?)
    }

    interface WorkProDetailPresenter : BasePresenter {
        fun processListData(construction_project_id: String?, spaceName: String?, page: Int, pageSize: Int)
    }
}
