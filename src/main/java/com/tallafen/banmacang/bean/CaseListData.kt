/*
 * Holds one page of case entries with its page number, page size, has_next flag and count fields.
 */
package com.tallafen.banmacang.bean

data class CaseListData(
    val all_num: String,
    val case_list: List<CaseListCase>,
    val has_next: Boolean,
    val max_page: String,
    val off_shelves_num: String,
    val on_shelves_num: String,
    val page: Int,
    val pagesize: Int,
    val total_num: Int
)
