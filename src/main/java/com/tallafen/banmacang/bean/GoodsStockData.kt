/*
 * Carries one goods stock record, with counts, prices and images kept as strings and the attribute
 * ids as a list of integers.
 */
package com.tallafen.banmacang.bean

/**
 * The var flags and mark are constructor properties, so changing them changes equals and hashCode.
 */
data class GoodsStockData(
    var isSelect: Boolean,
    var hasGoods: Boolean,
    var noGoods: Boolean,
    val comb_id: Int,
    val demand_time: Long,
    val good_count: String,
    val goods_attr: String,
    val goods_attr_idlist: List<Int>,
    val goods_brand: String,
    val goods_cate: String,
    val goods_code: String,
    val goods_id: String,
    val goods_model: String,
    val goods_name: String,
    val goods_num: String,
    val goods_origin: String,
    val goods_pack_num: String,
    val goods_pack_unit: String,
    val goods_specification: String,
    var mark: String?,
    val show_price: String,
    val image_list: String,
    val single_price: String,
    val status: String,
    val type: String
)
