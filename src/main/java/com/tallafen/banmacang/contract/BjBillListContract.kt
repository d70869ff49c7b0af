/*
 * The presenter loads a bill list from a free-form parameter map, and the view receives a possibly
 * null BjBillListBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BjBillListBean

interface BjBillListContract {

    interface BjBillListView<E : BasePresenter> : BaseView<E> {
        fun successBillList(billListBean: BjBillListBean?)
    }

    interface BjBillListPresenter : BasePresenter {
        fun getBillList(map: Map<String, Any>)
    }
}
