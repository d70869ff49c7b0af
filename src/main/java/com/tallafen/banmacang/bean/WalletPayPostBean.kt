/*
 * Holds the fields of a wallet payment request; only order_id may be null.
 */
package com.tallafen.banmacang.bean

data class WalletPayPostBean(
    var trade_type: String,
    var income_type: String,
    var pay_channel_id: String,
    var channel_id: String,
    var order_id: String?,
    var remark: String,
    var password: String,
    var trade_channel: String
)
