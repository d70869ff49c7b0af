/*
 * Holds one page of CusSeaX items along with has_next, page, total_count and total_page counters.
 */
package com.tallafen.banmacang.bean

data class CusSeaData(
    val data_list: List<CusSeaX>,
    val has_next: Boolean,
    val page: Int,
    val total_count: Int,
    val total_page: Int
)
