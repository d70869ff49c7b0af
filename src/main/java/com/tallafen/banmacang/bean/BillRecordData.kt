/*
 * Holds one bill record as an immutable value, keeping the amounts, parties and status as strings
 * and its four timestamps as Long values.
 */
package com.tallafen.banmacang.bean

/**
 * As a data class, equals and hashCode compare all twenty-two properties, so records differing in
 * any field are unequal.
 */
data class BillRecordData(
    val amount: String,
    val balance_amount: String,
    val bill_origin: String,
    val confirm_amount: String,
    val create_by: String,
    val ctime: Long,
    val mtime: Long,
    val order_id: String,
    val origin: String,
    val owner: String,
    val paid_amount: String,
    val partner: String,
    val partner_type: String,
    val pay_id: String,
    val pay_time: Long,
    val pay_type: String,
    val remarks: String,
    val review_by: String,
    val review_time: Long,
    val status: String,
    val type: String,
    val voucher: String
)
