/*
 * Carries mutable, nullable request fields for adding goods to an existing order.
 */
package com.tallafen.banmacang.bean

data class OrderDetailsAddGoodsPostBean(
    var order_id: String?,
    var type: String?,
    var id: String?,
    var goods_attr:List<String>?,
    var goods_id:String?,
    var num:String?,
    var sale_num:String?,
    var goods_list:List<GoodsList>?
)
