/*
 * Holds one page of partner and customer entries plus paging counters.
 */
package com.tallafen.banmacang.bean

data class PartnerChooseData(
    val data_list: List<PartnerChoose>,
    val customer_list: List<PartnerChoose>,
    val page:Int,
    val total_count:Int,
    val total_page:Int,
    val has_next:Boolean
)
