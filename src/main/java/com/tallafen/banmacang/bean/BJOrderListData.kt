/*
 * One page of order shops, with paging counters and a has_next flag.
 */
package com.tallafen.banmacang.bean

data class BJOrderListData(
    val has_next: Boolean,
    val max_page: Int,
    val order_list: List<BJOrderShop>,
    val page: Int,
    val pagesize: Int,
    val total_num: Int
)
