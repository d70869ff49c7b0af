/*
 * Immutable record tying an attribute name and attribute id to one goods id.
 */
package com.tallafen.banmacang.bean

data class GoodsStockAttrCate(
    val attr_name: String,
    val goods_attr_id: Int,
    val goods_id: Int
)
