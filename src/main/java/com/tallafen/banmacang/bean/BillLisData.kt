/*
 * Holds one page of bill entries, with paging counters kept as strings.
 */
package com.tallafen.banmacang.bean

data class BillLisData(
    val has_next: Boolean,
    val list: List<BillLisX>,
    val page: String,
    val total_num: String,
    val total_page: String
)
