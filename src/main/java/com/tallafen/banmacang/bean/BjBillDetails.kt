/*
 * Holds the fields of one bill detail entry as immutable values. Money amounts are kept as
 * strings, while timestamps, ids and codes are numbers, and no conversion happens here.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is non-null except withdraw_prize_amount, so code reading that one must handle
 * null. Because this is a data class, equality and hashing use all constructor properties,
 * including goods_name_list.
 */
data class BjBillDetails(
    val arrival_amount: String,
    val available_amount: String,
    val balance_amount: String,
    val create_by: Long,
    val ctime: Long,
    val frost_amount: String,
    val frost_prize_amount: String,
    val income_type: Int,
    val mtime: Long,
    val offer_amount: String,
    val order_id: String,
    val payee: String, // 收款人
    val payee_account: String, //收款人账号
    val purchase_merchant_id: Long,
    val remark: String,
    val sale_merchant_id: Long,
    val status: Int,
    val trade_amount: String,
    val trade_channel: Int,
    val trade_name: Int,
    val trade_sn: String,
    val trade_time: Long,
    val trade_type: Int,
    val unrecorded_amount: String,
    val unrecorded_prize_amount: String,
    val unwithdraw_amount: String,
    val unwithdraw_prize_amount: String,
    val update_by: Long,
    val url: String,
    val voucher: String,
    val wallet_detail_id: String,
    val wallet_detail_sn: String,
    val wallet_id: Int,
    val withdraw_amount: String,
    val withdraw_prize_amount: String?,

    val goods_name_list:List<String>,
    val activity_name:String //活动名称

)
