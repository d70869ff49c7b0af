/*
 * Holds one goods row as an immutable value; because it is a data class, equals, hashCode and
 * copy() compare or copy every constructor field, including both image lists.
 */
package com.tallafen.banmacang.bean

/**
 * Every field is non-nullable, and the price-named fields are Strings while unit_num is a Double.
 */
data class GoodsManagerListX(
    val b_status: Int,
    val brand: String,
    val brand_name: String,
    val coc_status: Int,
    val code: String,
    val cate_name: String,
    val ctime: Long,
    val desc_img: List<String>,
    val goods_id: String,
    val release_status: Int,
    val goods_status: Int,
    val id: String,
    val img_list: List<String>,
    val model: String,
    val name: String,
    val price_id: String,
    val retail_price: String,
    val sale_price: String,
    val show_retail_price: String,
    val sale_unit: String,
    val sale_unit_name: String,
    val specification: String,
    val status: Int,
    val suggest_price: String,
    val supplier_status: Int,
    val supply_price: String,
    val unit_num: Double,
    val goods_type: String,
    val beLongList: String
)
