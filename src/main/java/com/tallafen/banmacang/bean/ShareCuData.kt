/*
 * Holds one page of customer records (_list) with paging fields: has_next, page, total_count and
 * total_page.
 */
package com.tallafen.banmacang.bean

data class ShareCuData(
    val _list: List<ShareCuX>,
    val has_next: Boolean,
    val page: Int,
    val total_count: Int,
    val total_page: Int
)
