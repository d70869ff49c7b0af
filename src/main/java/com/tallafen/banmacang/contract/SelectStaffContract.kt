/*
 * Declares a list request taking a non-null CusStaffPostBean and a distribute request whose
 * DistributePostBean may be null, with one view callback per request; only the list callback
 * carries data, and that data is nullable.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CusStaffPostBean
import com.tallafen.banmacang.bean.DistributePostBean
import com.tallafen.banmacang.bean.SelectStaffBean

interface SelectStaffContract {
    interface SelectStaffView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(data: SelectStaffBean?)
        fun sucessDistribute()
    }

    interface SelectStaffPresenter : BasePresenter {
        fun getList(cusStaffPostBean: CusStaffPostBean)
        fun distributeCus(distributePostBean: DistributePostBean?)
    }
}
