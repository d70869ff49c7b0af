/*
 * Holds one page of assist customer records plus paging counters.
 */
package com.tallafen.banmacang.bean

data class AssistCustomerData(
    val data_list: List<AssistCustomer>,
    val has_next: Boolean,
    val page: Int,
    val total_count: Int,
    val total_page: Int
)
