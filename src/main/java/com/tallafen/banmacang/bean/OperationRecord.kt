/*
 * One customer log entry with ctime and mtime timestamps, status and user_id, shown as a
 * customer-details item.
 */
package com.tallafen.banmacang.bean

data class OperationRecord(
    val ctime: Long,
    val customer_id: String,
    val log_id: String,
    val mtime: Long,
    val name: String,
    val status: String,
    val user_id: String
) : BaseCustomerDetailsBean() {
    /**
     * Fixed view type 5, unlike OrderCustomerBean's 4.
     */
    override fun getIsViewType(): Int {
        return 5
    }
}
