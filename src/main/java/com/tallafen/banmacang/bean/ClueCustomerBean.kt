/*
 * A clue title and content entry that reports view type 3 for customer details.
 */
package com.tallafen.banmacang.bean

data class ClueCustomerBean(
    val clueTitle: String,
    val clueContent: String
) : BaseCustomerDetailsBean() {
    override fun getIsViewType(): Int {
        return 3
    }
}
