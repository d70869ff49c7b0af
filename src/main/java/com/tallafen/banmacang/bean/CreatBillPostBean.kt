/*
 * Bill request body in which every field is nullable and can be reassigned after construction.
 */
package com.tallafen.banmacang.bean

data class CreatBillPostBean(
    var order_id: String?,
    var order_status: String?,
    var amount_received: String?,
    var remark: String?,
    var payment_voucher: String?,
    var order_type: String?
)
