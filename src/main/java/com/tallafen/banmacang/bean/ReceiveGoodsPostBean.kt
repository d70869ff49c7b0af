/*
 * Holds a nullable order id and a nullable, mutable String-to-String goods_dict map.
 */
package com.tallafen.banmacang.bean

data class ReceiveGoodsPostBean(
    var order_id: String?,
    var goods_dict: MutableMap<String, String>?
)
