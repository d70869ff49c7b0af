/*
 * Pairs a project detail request with a callback that receives a nullable ProjectDetailModel. The
 * request's project_id, code and scheme_id may each be null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ProjectDetailModel

interface ProjDetailContract {
    interface ProjDetailPresenter : BasePresenter {
        fun projDetail(project_id: String?, code: String?, scheme_id: String?)
    }

    interface ProjDetailView<E : BasePresenter> : BaseView<E> {
        fun sucessData(projDetailBean: ProjectDetailModel?)
    }
}
