/*
 * Pairs a sorted customer list request with a callback whose result may be null. Unlike every
 * other contract in this package, it builds on BaseCustomerPresenter and BaseCustomerView.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BaseCustomerPresenter
import com.tallafen.banmacang.base.BaseCustomerView
import com.tallafen.banmacang.bean.CusWithSortPostBean
import com.tallafen.banmacang.bean.NewCusManagerBean

interface NewCusManagerContract {
    interface NewCusManagerPresenter : BaseCustomerPresenter {
        fun getCusList(cusWithSortPostBean: CusWithSortPostBean)
    }

    interface NewCusManagerView<E : BaseCustomerPresenter> : BaseCustomerView<E> {
        fun sucessCusList(newCusManagerBean: NewCusManagerBean?)
    }
}
