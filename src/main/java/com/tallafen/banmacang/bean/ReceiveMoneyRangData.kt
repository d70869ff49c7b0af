/*
 * Immutable record of an order's payment details; the amounts are held as Strings, while
 * order_time is a Long.
 */
package com.tallafen.banmacang.bean

/**
 * No field is nullable or defaulted, so every value must be supplied when constructing one.
 */
data class ReceiveMoneyRangData(
    val balance_account: String,
    val balance_amount: String,
    val bill_confirm: String,
    val charge: List<ReceiveMoneyRangCharge>,
    val customer_name: String,
    val confirm_amount: String,
    val goods_name: List<String>,
    val offer_amount: String,
    val order_id: String,
    val order_time: Long,
    val paid_amount: String,
    val wallet_type: String,
    val wallet_id: String,
    val pay_url: String,
    val trade_channel: String,
    val trade_amount: String,
    val reserved_phone: String,
    val account_name: String

)
