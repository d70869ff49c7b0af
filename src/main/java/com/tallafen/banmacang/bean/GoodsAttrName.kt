/*
 * Has the same two fields as GoodsAttr, but as a separate type its instances never equal a
 * GoodsAttr.
 */
package com.tallafen.banmacang.bean

data class GoodsAttrName(
    val attr_name: String,
    val unit_name: String
)
