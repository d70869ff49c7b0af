package com.tallafen.banmacang.bean

/**
 * Every field is nullable, so a partly filled request can be built.
 */
data class ActivateBankPostBean(
    var wallet_id:String?,//钱包Id
    var wallet_type:String?,//钱包类型
    var bank_SN:String?,//银行卡SN
    var sms_code:String?,//短信验证码
    var bank_num:String?,//银行卡号
    var money:String?,//支付金额
    var is_default:Int?,//是否设为默认收款卡 1：默认
)
