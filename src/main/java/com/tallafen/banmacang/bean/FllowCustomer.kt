/*
 * Holds one customer follow-up record as a BaseCustomerDetailsBean subtype. Every field is a
 * nullable string.
 */
package com.tallafen.banmacang.bean

data class FllowCustomer(
    val belong_to: String?,
    val customer_id: String?,
    val customer_status: String?,
    val customer_status_num: String?,
    val desc_img: String?,
    val follow_member: String?,
    val follow_time: String?,
    val record_context: String?,
    val record_id: String?,
    val record_img: String?,
    val record_methods: String?,
    val user_id: String?
) : BaseCustomerDetailsBean() {
    /**
     * Always returns 0, whatever the record holds.
     */
    override fun getIsViewType(): Int {
        return 0
    }
}
