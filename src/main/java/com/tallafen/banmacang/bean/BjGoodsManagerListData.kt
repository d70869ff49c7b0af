/*
 * Holds one page of goods plus the paging counters has_next, max_page, page and total_num.
 */
package com.tallafen.banmacang.bean

/**
 * The goods_list is mutable, so callers can append later pages in place.
 */
data class BjGoodsManagerListData(
    val goods_list: MutableList<BjGoodsManagerListGoods>,
    val has_next: Boolean,
    val max_page: Int,
    val page: Int,
    val sale_price_rate: String,
    val total_num: Int
)
