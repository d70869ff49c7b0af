/*
 * Holds one customer record: id, customer_id, name, phone, address, origin and remark, plus ctime
 * and follow_time as Long values.
 */
package com.tallafen.banmacang.bean

data class ShareCuX(
    val ctime: Long,
    val customer_address: String,
    val customer_id: String,
    val customer_name: String,
    val customer_phone: String,
    val follow_time: Long,
    val id: Int,
    val origin: Int,
    val remark: String
)
