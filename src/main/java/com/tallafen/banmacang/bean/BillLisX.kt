/*
 * Describes a single bill entry. Amounts and the charge are strings, and three timestamps (ctime,
 * mtime, trade_time) are Long. It also carries ids and names for both the purchase and sale
 * merchants.
 */
package com.tallafen.banmacang.bean

/**
 * Amount fields are strings, so any sum or comparison must parse them first.
 */
data class BillLisX(
    val arrival_amount: String,
    val balance_amount: String,
    val channel_sn: String,
    val charge: String,
    val charge_id: String,
    val create_by: String,
    val ctime: Long,
    val income_type: String,
    val mtime: Long,
    val order_id: String,
    val pay_id: String,
    val purchase_merchant_id: String,
    val purchase_merchant_name: String,
    val relate_pay_id: String,
    val sale_merchant_id: String,
    val sale_merchant_name: String,
    val status: String,
    val trade_amount: String,
    val trade_channel: String,
    val trade_sn: String,
    val trade_time: Long,
    val trade_type: String,
    val trade_name: String,
    val type: String,
    val update_by: String,
    val wallet_detail_id: String,
    val wallet_id: String
)
