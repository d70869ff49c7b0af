/*
 * Declares one list request taking a MutableMap of String parameters and one view callback
 * receiving a nullable BillListBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BillListBean

interface WalletBillContract {
    interface WalletBillView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(billListBean: BillListBean?)
    }

    interface WalletBillPresenter : BasePresenter {
        fun getList(map: MutableMap<String, String>)
    }
}
