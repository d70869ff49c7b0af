/*
 * The presenter fetches one bill detail by a nullable walletDetailsId. The view receives a
 * possibly null BjBillDetailsBean through successBillDetailsBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BjBillDetailsBean

interface BjBillDetailsContract {

    interface BjBillDetailsView<E : BasePresenter> : BaseView<E> {
        fun successBillDetailsBean(billDetailsBean: BjBillDetailsBean?)
    }

    interface BjBillDetailsPresenter : BasePresenter {
        fun getBillDetails(walletDetailsId: String?)
    }
}
