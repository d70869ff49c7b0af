/*
 * Holds filter, price-range and paging values as one value object; only sale_price and
 * specification_list are var, so only they can change after construction.
 */
package com.tallafen.banmacang.bean

data class YunDisplayPostBean(
    val b_status: Int,
    val brand_list: List<String?>?,
    val cate_id: String,
    val goods_type: String,
    val index: Int,
    val label_id: List<String>?,
    val level: Int,
    val name: String,
    val origin: String,
    val page: Int,
    val pagesize: Int,
    val price_from: String,
    val price_to: String,
    var sale_price: String?,
    var specification_list: List<String>?
)
