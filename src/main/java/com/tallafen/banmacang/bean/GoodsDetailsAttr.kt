/*
 * One selectable attribute value, with its add price and unit name.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class GoodsDetailsAttr(
    val add_price: String,
    val is_price: Int,
    val unit_name: String,
    val goods_attr_id: Int
):Serializable
