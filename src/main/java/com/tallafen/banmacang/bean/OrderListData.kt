/*
 * Holds one page of an order list, with paging fields showing whether more pages follow.
 */
package com.tallafen.banmacang.bean

data class OrderListData(
    val has_next: Boolean,
    val max_page: Int,
    val order_list: MutableList<OrderShop>,
    val page: Int,
    val pagesize: Int,
    val total_num: Int
)
