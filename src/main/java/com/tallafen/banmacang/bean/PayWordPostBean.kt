package com.tallafen.banmacang.bean

/**
 * 设置提现密码发送数据,修改提现密码
 */
data class PayWordPostBean(
    var phone: String?,
    var wallet_type: String?,
    var sms_code: String?,
    var password: String?,
)
