/*
 * Declares the view and presenter pair for work process details: workProcessDetails takes a
 * project id, and the view accepts a WorkProcessModel through workProcessDetailsSuccess.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkProcessModel

interface WorkProcessContract {
    interface WorkProcessView<E : BasePresenter> : BaseView<E> {
        fun workProcessDetailsSuccess(workProcessModel: WorkProcessModel)
    }

    interface WorkProcessPresenter : BasePresenter {
        fun workProcessDetails(projectId: String)
    }
}
