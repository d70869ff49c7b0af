/*
 * Holds one page of schemes together with its paging fields: page, pagesize, max_page, total_num
 * and has_next.
 */
package com.tallafen.banmacang.bean

data class DecorateSchemeListData(
    val has_next: Boolean,
    val max_page: Int,
    val page: Int,
    val pagesize: Int,
    val scheme_list: List<DecorateSchemeDetailsData>,
    val total_num: Int
)
