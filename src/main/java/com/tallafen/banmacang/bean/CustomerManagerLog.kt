/*
 * Log entry in which only name and store_name may be null, and ctime is a Long rather than a
 * String.
 */
package com.tallafen.banmacang.bean

data class CustomerManagerLog(
    val name: String?,
    val price: String,
    val ctime: Long,
    val img_url: String,
    val log_type: Int,
    val operate: Int,
    val relate_id: String,
    val store_name: String?
)
