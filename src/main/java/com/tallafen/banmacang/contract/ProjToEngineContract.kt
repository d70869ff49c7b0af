/*
 * Pairs a staff list fetch and a projToEngine call with two view callbacks. projToEngine takes a
 * project id and a project manager id and name. The callbacks are a nullable list result and a
 * success signal that takes no arguments.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ProjToEngineBean

interface ProjToEngineContract {
    interface ProjToEnginePresenter : BasePresenter {
        fun projToEngine(project_id: String?, project_manager: String?, project_manager_name: String?)
        fun staffList()
    }

    interface ProjToEngineView<E : BasePresenter> : BaseView<E> {
        fun sucessList(projToEngineBean: ProjToEngineBean?)
        fun sucessToEngine()
    }
}
