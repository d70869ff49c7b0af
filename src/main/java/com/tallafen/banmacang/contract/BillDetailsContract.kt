/*
 * The presenter fetches bill details for a walletId and a type string, and the view receives a
 * possibly null BillDetailsBean through sucessData.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BillDetailsBean

interface BillDetailsContract {

    interface BillDetailsView<E : BasePresenter> : BaseView<E> {

        fun sucessData(billDetailsBean: BillDetailsBean?)
    }

    interface BillDetailsPresenter : BasePresenter {

        fun getData(walletId: String, type: String)
    }
}
