/*
 * Pairs a title and content text for an order message; both may be null.
 */
package com.tallafen.banmacang.bean

data class OrderDetailsInfo(
    val orderTitle: String?,//下单成功
    val orderContent: String?//订单左后时间：23：00：01000000
)
