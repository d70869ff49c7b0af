/*
 * Declares a presenter that creates a project from a post bean and a view told of success or
 * failure.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CreatProjBean
import com.tallafen.banmacang.bean.CreatProjPostBean

interface CreatProjectContract {
    interface CreatProjectPresenter : BasePresenter {
        fun postCreatProj(creatProjPostBean: CreatProjPostBean)
    }

    interface CreatProjectView<E : BasePresenter> : BaseView<E> {
        /**
         * creatProjBean is nullable even on success, so the view must cope with null.
         */
        fun sucess(creatProjBean: CreatProjBean?)

        /**
         * Gives no reason for the failure.
         */
        fun fail()
    }
}
