package com.tallafen.banmacang.bean

/**
 * Every amount is a string, not a number, so any sum or comparison must parse it first. Each field
 * falls back to "0.00" only when the constructor is called without it.
 */
data class WalletInfo(
    val wallet_id: String = "",  // 钱包id
    val balance_amount: String = "0.00", //余额
    val month_promote_prize: String = "0.00", //月收益
    val today_promote_prize: String= "0.00", //日收益
    val total_promote_prize: String= "0.00", //总收益
    val total_withdraw_prize: String= "0.00", //总提现
    val unrecorded_amount: String= "0.00", //待记录收益
    val unwithdraw_amount: String= "0.00",//待提现收益
    val withdraw_amount: String= "0.00", //已提现收益
    val withdraw_prize_amount: String= "0.00", //待提现金额
    val available_amount: String= "0.00", //可用余额
    val store_address: String= "0.00", // 钱包地址
    val unrecorded_prize_amount: String= "0.00", //未记账金额
    val total_withdraw_prize_amount: String= "0.00", //已提现金额
    val today_sale_amount: String= "0.00",//今日销售额
    val month_sale_amount: String = "0.00",//本月销售额
    val total_sale_amount: String= "0.00", //总销售额
)
