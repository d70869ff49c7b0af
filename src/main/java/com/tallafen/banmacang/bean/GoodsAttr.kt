/*
 * Pairs an attribute name with its unit name as an immutable value.
 */
package com.tallafen.banmacang.bean

data class GoodsAttr(
    val attr_name: String,
    val unit_name: String
)
