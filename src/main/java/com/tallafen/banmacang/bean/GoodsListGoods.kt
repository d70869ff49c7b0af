/*
 * Holds one goods record, or a category grouping: cate_name with goods_list nesting more records
 * of the same type, to any depth.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Only goods_list and goods_sale_num accept null; prices and sale counts are strings, not numbers.
 */
data class GoodsListGoods(
    val cate_name: String,
    val goods_list: List<GoodsListGoods>?,
    val attr_price: String,
    val brand: String,
    val brand_name: String,
    val cate_id: Int,
    val discount: String,
    val discount_mark: Int,
    val goods_id: String,
    val goods_name: String,
    val goods_sale_num: String?,
    val img_list: List<String>,
    val is_gift: Int,
    val is_special: Int,
    val model: String,
    val purchase_price: String,
    val r_id: String,
    val sale_price: String,
    val min_price: String,
    val specification: String,
    val store_id: String,
    val store_name: String,
    val third_code: String,
    val height: Int,
    val monthly_sale_num: String,
) : Serializable
