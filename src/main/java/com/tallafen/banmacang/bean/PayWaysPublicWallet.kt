package com.tallafen.banmacang.bean

/**
 * 支付方法,公开
 */
data class PayWaysPublicWallet(
    val channel_id: String, // 支付方式ID
    val channel_name: String, // 渠道名称
    val channel_type: String, // 渠道类型
    val create_by: String, // 创建人
    val ctime: Long, // 创建时间
    val mtime: Long, // 修改时间
    val sale_type: String, // 销售类型
    val status: String, // 状态
    val update_by: String, // 更新人
    val wallet_type: String // 钱包类型
)
