/*
 * Immutable record of one transfer: customer contact details, status, pool, remark and transfer
 * target, with equality generated from every field.
 */
package com.tallafen.banmacang.bean

data class TransRecordX(
    val belong_to: String,
    val ctime: Long,
    val customer_address: String,
    val customer_id: String,
    val customer_name: String,
    val customer_phone: String,
    val id: Int,
    val mtime: Long,
    val pool_id: Int,
    val remark: String,
    val status: Int,
    val transfer_to: String,
    val transfer_name: String
)
