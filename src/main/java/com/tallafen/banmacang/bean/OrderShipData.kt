/*
 * Carries the goods shipped for an order as a list typed non-null.
 */
package com.tallafen.banmacang.bean

data class OrderShipData(
    val goods_details: List<OrderShipGoods>
)
