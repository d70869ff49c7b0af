/*
 * Holds mutable request fields for one order goods entry; only sale_num must be non-null.
 */
package com.tallafen.banmacang.bean

data class OrderGoodsPostBean(
    var order_id:String?,
    var goods_id:String?,
    var num:String?,
    var unique_id:String?,
    var attr_list:List<String>?,
    var sale_num:String
)
