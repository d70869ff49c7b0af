/*
 * Holds one page of sale orders; page, max_page and total_num are strings.
 */
package com.tallafen.banmacang.bean

data class SaleOrderListData(
    val has_next: Boolean,
    val max_page: String,
    val order_list: List<SaleOrderListOrder>,
    val page: String,
    val total_num: String
)
