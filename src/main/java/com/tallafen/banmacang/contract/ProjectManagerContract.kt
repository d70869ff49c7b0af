/*
 * Pairs a paged project manager list and a projToEngine call with two view callbacks. Here
 * projToEngine takes non-null Strings, unlike the nullable ones in ProjToEngineContract.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ProjMagerBean

interface ProjectManagerContract {
    interface ProjectManagerPresenter : BasePresenter {
        fun projectMangerList(isPage: Boolean)
        fun projToEngine(project_id: String, project_manager: String, project_manager_name: String)
        /**
         * addSearchKey and addPageStr return nothing, so they only change state the implementation
         * keeps.
         */
        fun addSearchKey(searchKey: String)
        fun addPageStr()
    }

    interface ProjectManagerView<E : BasePresenter> : BaseView<E> {
        fun projectMangerSuccess(projectManagerBean: ProjMagerBean, isPage: Boolean)
        fun sucessToEngine()
    }
}
