/*
 * Holds one page of assist tasks with paging totals and a next-page flag.
 */
package com.tallafen.banmacang.bean

data class AssistTaskData(
    val data_list: List<AssistTask>,
    val page: Int,
    val total_count: Int,
    val total_page: Int,
    val has_next:Boolean
)
