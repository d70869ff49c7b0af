/*
 * Declares the presenter requests for one customer record and the view callbacks that receive
 * their results. All requests except getCusTypeList take non-null arguments, and only
 * sucessTypeList accepts a null result.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AddCusPostBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean
import com.tallafen.banmacang.bean.CustomerDetailsBean

interface AddCusContract {

    interface AddCusView<E : BasePresenter> : BaseView<E> {

        fun sucessAdd()

        fun sucessAddSea()

        fun sucessTypeList(cusTypeListBean: CusTypeListBean?)

        /**
         * Unlike sucessTypeList, this callback takes a non-null bean.
         */
        fun successCustomerDetails(customerDetailsBean: CustomerDetailsBean)
    }

    interface AddCusPresenter : BasePresenter {

        fun putCus(addCusPostBean: AddCusPostBean)

        fun addCus(addCusPostBean: AddCusPostBean)

        fun addSeaCus(addCusPostBean: AddCusPostBean)

        /**
         * cusTypePostBean may be null here.
         */
        fun getCusTypeList(cusTypePostBean: CusTypePostBean?)

        fun getCustomerDetails(customerId: String)
    }
}
