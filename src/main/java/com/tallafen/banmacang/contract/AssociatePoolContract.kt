/*
 * Builds on BaseCustomerView and BaseCustomerPresenter rather than BaseView and BasePresenter. The
 * presenter loads pool data filtered by time_type, a sort string and province, city and district
 * strings. The view receives a NewCusManagerBean with the isPage flag.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BaseCustomerPresenter
import com.tallafen.banmacang.base.BaseCustomerView
import com.tallafen.banmacang.bean.NewCusManagerBean

interface AssociatePoolContract {

    interface AssociatePoolView<E : BaseCustomerPresenter> : BaseCustomerView<E> {

        fun associatePoolDataSuccess(newCusManagerBean: NewCusManagerBean, isPage: Boolean)
    }

    interface AssociatePoolPresenter : BaseCustomerPresenter {

        fun getAssociatePoolData(isPage: Boolean, time_type: Int, sort: String, province: String, city: String, district: String)

        /**
         * 添加页码start
         */
        fun addPageStr()
    }
}
