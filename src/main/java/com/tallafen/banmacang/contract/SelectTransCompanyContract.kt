/*
 * Declares a view callback for a nullable SelectTransCompanyBean, while the presenter interface
 * adds no request methods beyond BasePresenter.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.SelectTransCompanyBean

interface SelectTransCompanyContract {
    interface SelectTransCompanyView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(selectTransCompanyBean: SelectTransCompanyBean?)
    }

    interface SelectTransCompanyPresenter : BasePresenter
}
