/*
 * Declares the view and presenter pair for a work project list: workProjList takes a nullable
 * project id, and sucess accepts a nullable WorkProjListBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkProjListBean

interface WorkProjContract {

    interface WorkProjView<E : BasePresenter> : BaseView<E> {
        fun sucess(workProjListBean: WorkProjListBean?)
    }

    interface WorkProjPresenter : BasePresenter {
        fun workProjList(projId: String?)
    }
}
