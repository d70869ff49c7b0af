/*
 * One page of staff entries with paging counts and a next-page flag.
 */
package com.tallafen.banmacang.bean

data class SelectStaffData(
    val customer_list: List<SelectStaffX>,
    val has_next: Boolean,
    val page: Int,
    val total_count: Int,
    val total_page: Int
)
