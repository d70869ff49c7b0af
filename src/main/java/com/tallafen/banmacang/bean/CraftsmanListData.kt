/*
 * One page of craftsman entries with paging info: page, pagesize, max_page, has_next, total_num.
 */
package com.tallafen.banmacang.bean

data class CraftsmanListData(
    val artisan_list: List<CraftsmanList>,
    val has_next: Boolean,
    val max_page: Int,
    val page: Int,
    val pagesize: Int,
    val total_num: Int
)
