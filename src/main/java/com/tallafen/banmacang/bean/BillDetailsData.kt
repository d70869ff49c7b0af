package com.tallafen.banmacang.bean

/**
 * One bill record. Every field is declared non-null, so callers read them without null checks.
 * Amounts such as trade_amount, charge and balance_amount are held as String, so they must be
 * parsed before any arithmetic or comparison.
 */
data class BillDetailsData(
    val account_name: String,//汇款人
    val arrival_amount: String,//实际到账
    val balance_amount: String,//余额
    val bank_account_name: String,//银行账户名字
    val bank_name: String,//银行名字
    val bank_num: String,//银行流水号
    val channel_sn: String,//支付通道返回流水号
    val charge: String,//手续费
    val charge_id: String,//手续费ID
    val content: List<String>,//备注
    val create_by: String,//操作人
    val ctime: Long,
    val customer_name: String,//客户名字
    val income_type: String,//收支类型
    val mtime: Long,
    val offer_amount: String,//收入金额
    val order_id: String,//订单ID
    val pay_id: String,//支付ID
    val purchase_merchant_id: String,
    val purchase_merchant_name: String,
    val relate_pay_id: String,
    val sale_merchant_id: String,
    val sale_merchant_name: String,
    val status: String,//收支状态
    val trade_amount: String,//交易金额
    val trade_channel: String,//交易渠道
    val trade_sn: String,//交易流水号
    val relate_trade_sn: String,
    val trade_time: Long,//交易时间
    val trade_type: String,//交易类型
    val update_by: String,
    val wallet_detail_id: String,
    val wallet_id: String,
    val trade_name: String
)
