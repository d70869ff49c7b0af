package com.tallafen.banmacang.bean

/**
 * 支付订单请求时用
 */
data class PayOrderPostBean(
    /**
     * 生成的订单id
     */
    var order_id: String?,

    var pay_type: Int,
    var order_status: String?,
    var remark: String,
    var amount_received: String
)
