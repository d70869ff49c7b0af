/*
 * Declares a view and presenter for loading design team data from an untyped Map<String, Any> of
 * request values. The result arrives as a nullable DesignTeamBean, so the view must handle null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DesignTeamBean

interface DesignTeamContract {
    interface DesignTeamView<E : BasePresenter> : BaseView<E> {
        fun successTeamData(designTeamBean: DesignTeamBean?)
    }


    interface DesignTeamPresenter : BasePresenter {
        fun getDesignTeam(map: Map<String, Any>)
    }

}
