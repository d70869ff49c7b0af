/*
 * Declares a view and presenter for loading a customer list from a CusWithSortPostBean. The result
 * is a nullable NewCusManagerBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CusWithSortPostBean
import com.tallafen.banmacang.bean.NewCusManagerBean

interface ImportCusContract {
    interface ImportCusView<E : BasePresenter> : BaseView<E> {
        fun sucessList(newCusManagerBean: NewCusManagerBean?)
    }


    interface ImportCusPresenter : BasePresenter {
        fun getCusList(cusWithSortPostBean: CusWithSortPostBean)
    }

}
