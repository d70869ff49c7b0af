/*
 * Holds one goods entry for an order; only sale_num is non-nullable.
 */
package com.tallafen.banmacang.bean

data class AddGoodsBean(
    var order_id: String?,
    var goods_id: String?,
    var num: String?,
    var attr_list: List<String>?,
    var sale_num: String,
    var type: Int?
)
