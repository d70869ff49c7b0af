package com.tallafen.banmacang.bean

//支付后返回的订单信息
data class BjOrderPayDetails(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val sign: String,
    val prepayid: String,
    val timestamp: String,
    val pay_info: String
)
