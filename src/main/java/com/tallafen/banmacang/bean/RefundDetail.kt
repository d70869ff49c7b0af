/*
 * Immutable value with String fields, a Long store_deal_time and a list of strings.
 */
package com.tallafen.banmacang.bean

data class RefundDetail(
    val return_goods_address: String,
    val status: String,
    val store_deal_time: Long,
    val store_refuse_img: List<String>,
    val store_refuse_reason: String
)
