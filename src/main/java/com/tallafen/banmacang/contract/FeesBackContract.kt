/*
 * Declares a view and presenter for a fee plan list, with a nullable BackFeesBean as the result.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BackFeesBean

interface FeesBackContract {
    interface FeesBackView<E : BasePresenter> : BaseView<E> {
        fun sucessData(backFeesBean: BackFeesBean?)
    }


    interface FeesBackPresenter : BasePresenter {
        /**
         * page and pagesize are passed as strings, and projId may be null.
         */
        fun backFeesPlan(projId: String?, page: String, pagesize: String)
    }

}
