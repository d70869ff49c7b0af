/*
 * projectTeamData takes only isPage, so the query's type and construction process id reach the
 * implementation through addParams. The callback carries a non-null ProjectTeamModel and isPage.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ProjectTeamModel

interface PTContentContract {
    interface PTContentPresenter : BasePresenter {
        fun addParams(type: String, constructionProcessId: String)
        fun projectTeamData(isPage: Boolean)
        fun addPageStr()
    }

    interface PTContentView<E : BasePresenter> : BaseView<E> {
        fun ProjectTeamDataSuccess(projectTeamModel: ProjectTeamModel, isPage: Boolean)
    }
}
