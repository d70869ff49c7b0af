/*
 * Holds one nested goods line: image, name, attributes, specification, model and a Double
 * quantity.
 */
package com.tallafen.banmacang.bean

data class LogisticsDetailsGoodsX(
    val image: String,
    val goods_name: String,
    val goods_attr_name: List<GoodsAttrName>,
    val goods_specification: String,
    val goods_model: String,
    val goods_num: Double
)
