/*
 * The presenter requests one page of a customer's trace records by customer type, id, page number
 * and store id, and the view receives a possibly null AllTraceBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AllTraceBean

interface AllTraceContract {

    interface AllTraceView<E : BasePresenter> : BaseView<E> {

        fun successTraceData(allTraceBean: AllTraceBean?)
    }

    interface AllTracePresenter : BasePresenter {

        fun getCustomerTrace(customerType: Int, customerId: String, page: Int, storeId: String)
    }
}
