/*
 * Declares a view and presenter for loading team data from an untyped Map<String, Any> of request
 * values, with a nullable FamousTeamBean as the result.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.FamousTeamBean

interface FamousTeamContract {

    interface FamousTeamView<E : BasePresenter> : BaseView<E> {
        fun successTeamData(famousTeamBean: FamousTeamBean?)
    }


    interface FamousTeamPresenter : BasePresenter {
        fun getFamousTeam(map: Map<String, Any>)
    }

}
