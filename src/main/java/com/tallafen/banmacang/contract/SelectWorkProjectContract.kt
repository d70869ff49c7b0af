/*
 * Declares one request taking a nullable template_type and a page passed as a String, and one view
 * callback receiving a nullable WorkProjBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkProjBean

interface SelectWorkProjectContract {
    interface SelectWorkProjectView<E : BasePresenter> : BaseView<E> {
        fun sucess(workProjBean: WorkProjBean?)
    }

    interface SelectWorkProjectPresenter : BasePresenter {
        fun workProj(template_type: String?, page: String)
    }
}
