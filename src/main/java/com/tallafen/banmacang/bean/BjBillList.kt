package com.tallafen.banmacang.bean

/**
 * One wallet bill entry. Amounts are strings, so they must be parsed before any arithmetic. Coded
 * fields such as status and trade_type are plain Ints whose meanings are listed beside each field.
 * No field has a default, so each must be given.
 */
data class BjBillList(
    val arrival_amount: String,//	到账金额
    val available_amount: String,//	可用金额
    val balance_amount: String,//	入账金额
    val create_by: String,//	创建人id
    val ctime: Long,//	时间
    val frost_amount: String,//	冻结金额
    val frost_prize_amount: String,//	解冻卖家质保金
    val goods_list: List<BjBillGoods>,//  卖家商品列表
    val income_type: Int,//	收入类型:0=可用,1=冻结,2=优惠
    val mtime: Long,//	最后修改时间
    val order_id: String,//	平台订单id
    val payee: String,//	收款人
    val payee_account: String,//	收款人账号
    val purchase_merchant_id: Int,//	买家id
    val remark: String,//	备注
    val sale_merchant_id: String,//	卖家id
    val sale_offer_amount: String,//	报价金额
    val status: Int,//	状态:0=不显示,1=未入账,2=已入账
    val order_status: Int,//	订单状态
    val trade_amount: String,//	交易金额
    val trade_channel: Int,//	渠道:0=app,1=金盛欣,2=杉德,3=线下
    val trade_name: Int,//	交易名称:0=订单款,1=平台服务费，2=质保金,3=提现,4=账户重置,5=订单取消退回
    val trade_sn: String,//	投资编号
    val trade_time: Long,//	计费时间
    val trade_type: Int,//	交易类型:0=收入,1=支出,2=优惠
    val wallet_detail_sn: String,//	交易流水号
    val wallet_detail_id: String,//	交易编号
    val wallet_id: String,//	钱包id
    val withdraw_amount: String,//	提现金额
    val withdraw_prize_amount: String, //	提现优惠
    val activity_name: String //活动名称。
)
