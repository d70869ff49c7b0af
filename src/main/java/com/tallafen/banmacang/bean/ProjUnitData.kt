/*
 * Holds one page of ProjUnitX entries with paging counts stored as strings.
 */
package com.tallafen.banmacang.bean

data class ProjUnitData(
    val _list: List<ProjUnitX>,
    val max_page: String,
    val page: String,
    val total_num: String
)
