/*
 * One page of allocation records with its page, total and has_next counters.
 */
package com.tallafen.banmacang.bean

data class ClueAllocationData(
    val data_list: List<ClueAllocation>,
    val page: Int,
    val total_count: Int,
    val total_page: Int,
    val has_next:Boolean
)
