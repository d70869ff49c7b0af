/*
 * Declares one request taking a nullable serverId and one view callback receiving a nullable
 * ServiceDetailsBean, so both sides must handle null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ServiceDetailsBean

interface ServiceDetailsContract {

    interface ServiceDetailsView<E : BasePresenter> : BaseView<E> {

        fun successDetailsData(serviceDetailsBean: ServiceDetailsBean?)
    }

    interface ServiceDetailsPresenter : BasePresenter {
        fun getServiceDetails(serverId: String?)
    }
}
