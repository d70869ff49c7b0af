/*
 * The presenter requests one page of back-fees plan data for a nullable projId, with page and
 * pagesize passed as strings. The view receives a non-null BackFeesBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BackFeesBean

interface BackFeesPlanContract {

    interface BackFeesPlanView<E : BasePresenter> : BaseView<E> {
        fun sucessData(backFeesBean: BackFeesBean)
    }

    interface BackFeesPlanPresenter : BasePresenter {
        fun backFeesPlan(projId: String?, page: String, pagesize: String)
    }
}
