/*
 * Holds a page of WorkPlaceManagerListDataX rows plus paging and tally fields, all Int, unlike
 * WorkPlaceData's strings.
 */
package com.tallafen.banmacang.bean

data class WorkPlaceManagerListData(
    val all_num: Int,
    val data_list: List<WorkPlaceManagerListDataX>,
    val down_site: Int,
    val end_num: Int,
    val has_next: Boolean,
    val ing_num: Int,
    val max_page: Int,
    val page: Int,
    val pagesize: Int,
    val total_num: Int,
    val up_site: Int
)
