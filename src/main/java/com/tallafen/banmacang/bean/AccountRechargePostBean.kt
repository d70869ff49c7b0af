/*
 * Carries recharge-request values in mutable fields that may all be left null; is_default is the
 * only Int.
 */
package com.tallafen.banmacang.bean

/**
 * This class is not Serializable, unlike AccountRechargeBean and AccountRechargeData.
 */
data class AccountRechargePostBean(
    var trade_channel: String?,
    var trade_amount: String?,
    var charge: String?,
    var pay_channel_id: String?,
    var type: String?,
    var order_id: String?,
    var remark: String?,
    var wallet_type: String?,
    var trade_type: String?,
    var channel_id: String?,
    var password: String?,
    var bank_account_id: String?,
    var bank_name: String?,
    var actual_amount: String?,
    var is_default: Int?
)
