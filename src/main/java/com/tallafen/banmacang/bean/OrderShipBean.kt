/*
 * Wraps an order's shipping data in a BaseBean response.
 */
package com.tallafen.banmacang.bean

data class OrderShipBean(
    val data: OrderShipData
) : BaseBean()
