/*
 * Holds one customer follow-up record as nullable, mutable strings, so any field can be unset or
 * changed later.
 */
package com.tallafen.banmacang.bean

data class AddCusFllowRecordPostBean(
    var customer_id: String?,
    var belong_to: String?,
    var record_context: String?,
    var follow_time: String?,
    var customer_status: String?,
    var record_method: String?,
    var record_img: String?,
    var role: String?,
    var follow_status: String?
)
