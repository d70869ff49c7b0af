/*
 * Customer entry with non-null profile strings, an integer customer_type and a list of
 * CustomerManagerLog entries.
 */
package com.tallafen.banmacang.bean

data class CustomerManagerDataX(
    val avatar: String,
    val log_list: List<CustomerManagerLog>,
    val nick_name: String,
    val phone: String,
    val store_id: String,
    val user_id: String,
    val customer_type: Int,
)
