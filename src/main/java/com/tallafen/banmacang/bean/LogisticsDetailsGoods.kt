/*
 * Holds one goods record of a logistics detail: identifiers, names, prices kept as strings, a
 * Double quantity and a nested LogisticsDetailsGoodsX list.
 */
package com.tallafen.banmacang.bean

/**
 * isExpand, the only var, starts false and takes part in the generated equals and hashCode, so
 * toggling it changes both.
 */
data class LogisticsDetailsGoods(
    val comb_id: Long,
    val comb_name: String,
    val comb_num: String = "",
    val demand_time: Long,
    val goods_attr_idlist: List<String>,
    val goods_list: List<LogisticsDetailsGoodsX>,
    val goods_attr_name: List<GoodsAttrName>,
    val goods_brand_name: String,
    val goods_cate: String,
    val goods_code: String,
    val goods_id: Long,
    val goods_model: String,
    val goods_name: String,
    val goods_num: Double,
    val goods_pack_num: String,
    val goods_price: String,
    val goods_sale_num: String,
    val goods_specification: String,
    val goods_unit_num: String,
    val image: String,
    val sale_price: String,
    val supplier_name: String,
    val type: String,
    val show_price: String?,
    val count_price: String,
    var isExpand: Boolean = false
)
