/*
 * Mutable title and content text pair whose getIsViewType override always returns 1.
 */
package com.tallafen.banmacang.bean

data class CustomerInfoBean(
    var customerInfoTitle:String,
    var customerInfoContent:String
):BaseCustomerDetailsBean() {
    override fun getIsViewType(): Int {
        return 1
    }
}
