/*
 * Declares a view and presenter for loading project unit data from a string map. The view receives
 * a nullable ProjUnitBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ProjUnitBean

interface EditProjectContract {
    interface EditProjectView<E : BasePresenter> : BaseView<E> {
        fun sucessUnit(projUnitBean: ProjUnitBean?)
    }


    interface EditProjectPresenter : BasePresenter {
        fun projUnit(map:Map<String,String>)
    }

}
