/*
 * Mutable fields: goods_id, num and attr_list may be null, while sale_num and type may not.
 */
package com.tallafen.banmacang.bean

data class GetPricePostBean(
    var goods_id: String?,
    var num: String?,
    var attr_list: List<String>?,
    var sale_num: String,
    var type: Int
)
