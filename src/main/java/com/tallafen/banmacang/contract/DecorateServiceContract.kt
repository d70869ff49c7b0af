/*
 * Declares a presenter that loads a service list from a parameter map and a view that receives it,
 * possibly as null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ServiceBean

interface DecorateServiceContract {
    interface DecorateServicePresenter : BasePresenter {
        // 服务list
        fun getServiceList(map: Map<String, Any?>)
    }

    interface DecorateServiceView<E : BasePresenter> : BaseView<E> {
        // 服务list
        fun successServiceList(serviceBean: ServiceBean?)
    }
}
