/*
 * One page of entries with paging fields and totals; numbers arrive as strings.
 */
package com.tallafen.banmacang.bean

data class WPListContenData(
    val has_next: Boolean,
    val list: List<WPListContenX>,
    val max_page: String,
    val page: String,
    val total_cost: String,
    val total_duration: String,
    val total_num: String
)
