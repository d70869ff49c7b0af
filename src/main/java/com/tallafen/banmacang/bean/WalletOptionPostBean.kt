package com.tallafen.banmacang.bean

/**
 * trade_amount is a string like the WalletInfo amounts. The payee fields and password may be null.
 */
data class WalletOptionPostBean(
    var trade_type: Int,  //交易类别
    var trade_channel: Int, //交易渠道
    var trade_amount: String,
    var payee: String?, //收款账户
    var payee_account: String?,//收款账号
    var password: String? //支付密码
)
