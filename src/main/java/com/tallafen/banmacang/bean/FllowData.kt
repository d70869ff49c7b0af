/*
 * Holds one page of FllowCustomer records, with its paging fields kept as nullable strings.
 */
package com.tallafen.banmacang.bean

data class FllowData(
    val customer_list: MutableList<FllowCustomer>,
    val has_next: Boolean,
    val page: String?,
    val total_count: String?,
    val total_page: String?
)
