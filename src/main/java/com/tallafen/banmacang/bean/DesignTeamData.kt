/*
 * Groups a designer_data_list of Detail entries with the has_next flag and the max_page and
 * total_num counts.
 */
package com.tallafen.banmacang.bean

data class DesignTeamData(
    val designer_data_list: List<Detail>,
    val has_next: Boolean,
    val max_page: Int,
    val total_num: Int
)
