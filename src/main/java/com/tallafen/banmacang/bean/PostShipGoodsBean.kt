/*
 * Pairs an order id with the list of goods shipped for it.
 */
package com.tallafen.banmacang.bean

data class PostShipGoodsBean(
    var order_id: String,
    var goods_list:List<OrderShipGoods>
)
