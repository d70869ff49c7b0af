/*
 * One page of clue pool items, with page totals and a next-page flag.
 */
package com.tallafen.banmacang.bean

data class CluePoolListData(
    val data_list: List<CluePoolBean>,
    val page: Int,
    val total_count: Int,
    val total_page: Int,
    val has_next:Boolean
)
