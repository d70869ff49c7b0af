/*
 * Declares a view and presenter for loading project details as a nullable ProjectDetailModel.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ProjectDetailModel

interface EngineDetailsContract {
    interface EngineDetailsView<E : BasePresenter> : BaseView<E> {
        fun sucessData(projDetailBean: ProjectDetailModel?)
    }


    interface EngineDetailsPresenter : BasePresenter {
        /**
         * All three ids are nullable, so a caller can pass only the ones it has.
         */
        fun projDetail(project_id:String?, code:String?, scheme_id:String?)

    }

}
