/*
 * Paged CustomerLog list; counters are nullable strings, and has_next signals further pages.
 */
package com.tallafen.banmacang.bean

data class OptionRecordData(
    val customer_log_list: List<CustomerLog>,
    val has_next: Boolean,
    val page: String?,
    val total_count: String?,
    val total_page: String?
)
