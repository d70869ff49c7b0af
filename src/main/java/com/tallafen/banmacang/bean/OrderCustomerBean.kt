/*
 * Wraps an orderCustomer string as a customer-details item reporting view type 4.
 */
package com.tallafen.banmacang.bean

data class OrderCustomerBean(val orderCustomer: String) : BaseCustomerDetailsBean() {

    override fun getIsViewType(): Int {
        return 4
    }

}
