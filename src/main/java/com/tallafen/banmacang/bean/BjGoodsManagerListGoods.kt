/*
 * Describes one goods entry, keeping prices, counts and most yes-or-no flags as Strings.
 */
package com.tallafen.banmacang.bean

/**
 * Only is_distri and supplier_status are Ints, and img_list is one String rather than a list.
 */
data class BjGoodsManagerListGoods(
    val brand_name: String,
    val goods_code: String,
    val goods_id: String,
    val goods_name: String,
    val goods_sale_num: String,
    val img_list: String,
    val is_distri: Int,
    val is_gift: String,
    val is_newcomer: String,
    val is_recommend: String,
    val is_special: String,
    val model: String,
    val sale_price: String,
    val specification: String,
    val store_id: String,
    val store_name: String,
    val purchase_price: String,
    val supplier_price: String,
    val supplier_status: Int,
    val view_num: String
)
