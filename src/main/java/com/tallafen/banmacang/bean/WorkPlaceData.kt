/*
 * Holds a page of Detail items with counts; only total_num is an Int, others strings.
 */
package com.tallafen.banmacang.bean

data class WorkPlaceData(
    val all_count: String,
    val end_count: String,
    val has_next: Boolean,
    val ing_count: String,
    val max_page: String,
    val pagesize: String,
    val scheme_list: List<Detail>,
    val total_num: Int
)
