/*
 * Declares a presenter that loads a supplier list for a user and a customer list for a store, and
 * a view that receives each.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CustomerManagerBean
import com.tallafen.banmacang.bean.SupplierListBean

interface CustomerManagerContract {
    interface CustomerManagerPresenter : BasePresenter {
        //供应商列表
        fun getSupplierList(bjUserId: String)

        // 客户列表
        fun getCustomerList(storeId: String, page: Int, customerType: Int, timeType: Int)
    }

    interface CustomerManagerView<E : BasePresenter> : BaseView<E> {
        //供应商列表
        fun successSupplierListData(supplierListBean: SupplierListBean)

        // 客户列表
        fun successCustomerListData(customerManagerBean: CustomerManagerBean?)
    }
}
