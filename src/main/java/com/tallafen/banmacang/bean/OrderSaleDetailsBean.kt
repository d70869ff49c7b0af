/*
 * Wraps sale order details in a BaseBean response, and is Serializable along with its data.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class OrderSaleDetailsBean(
    val data: OrderSaleDetailsData
) : BaseBean(), Serializable
