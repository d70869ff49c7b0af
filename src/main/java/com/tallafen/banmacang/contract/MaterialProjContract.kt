/*
 * Declares a view and presenter for loading material data for a project. projId may be null, and
 * the result is a nullable MaterialProjBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.MaterialProjBean

interface MaterialProjContract {
    interface MaterialProjView<E : BasePresenter> : BaseView<E> {
        fun sucessData(materialProBean: MaterialProjBean?)
    }


    interface MaterialProjPresenter : BasePresenter {
        fun materiaProj(projId:String?)
    }

}
