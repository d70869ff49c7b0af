/*
 * Declares one request taking a nullable siteId and one view callback receiving a nullable
 * WorkPlaceDetailsBean, so both sides must handle null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkPlaceDetailsBean

interface WorkPlaceDetailsContract {
    interface WorkPlaceDetailsView<E : BasePresenter> : BaseView<E> {
        fun successDetailsData(workPlaceDetailsBean: WorkPlaceDetailsBean?)
    }

    interface WorkPlaceDetailsPresenter : BasePresenter {
        fun getWorkPlaceDetails(siteId: String?)
    }
}
