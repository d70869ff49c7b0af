/*
 * Pairs a numeric code with a non-null list of OrderStatusData entries.
 */
package com.tallafen.banmacang.bean

data class OrderStatusBean(
    val code: Int,
    val data: List<OrderStatusData>
)
