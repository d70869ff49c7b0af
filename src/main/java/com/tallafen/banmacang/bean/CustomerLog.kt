/*
 * Log record in which every field, including ctime and the ids, is a nullable String.
 */
package com.tallafen.banmacang.bean

data class CustomerLog(
    val ctime: String?,
    val customer_id: String?,
    val log_id: String?,
    val name: String?,
    val status: String?,
    val user_id: String?
)
