/*
 * Holds one page of reservation records and their paging counts, as DecorateReservationListBean's
 * data.
 */
package com.tallafen.banmacang.bean

data class DecorateReservationListData(
    val data_list: List<DecorateReservationList>,
    val has_next: Boolean,
    val page: Int,
    val total_count: Int,
    val total_page: Int
)
