/*
 * Describes one recharge channel entry, with identifiers, limits and amounts held as strings,
 * timestamps as Long and a ladder value list, followed by mutable display and bound-bank fields.
 */
package com.tallafen.banmacang.bean

/**
 * As a data class, equals and hashCode cover every constructor property, so changing a var such as
 * isSelect changes equality; the four bank fields may be null.
 */
data class RechargeWaData(
    val cash_type: String,
    val channel_id: String,
    val channel_name: String,
    val channel_type: String,
    val charge_id: String,
    val charge_method: String,
    val charge_type: String,
    val create_by: String,
    val ctime: Long,
    val daily_total_upper: String,
    val is_charge: String,
    val ladder_value: List<ReceiveMoneyRangLadderValue>,
    val lower_charge: String,
    val money_value: String,
    val mtime: Long,
    val operation: String,
    val order_type: String,
    val pay_channel_id: String,
    val payer: String,
    val single_stroke_lower: String,
    val single_stroke_upper: String,
    val status: String,
    val trans_initiator: String,
    val update_by: String,
    val upper_charge: String,
    val user_id: String,
    val wallet_type: Int,
    var imgRes:Int,
    var isSelect:Boolean,
    var bankName:String?,
    var lastBankNum:String?,
    //绑定的银行卡ID
    var bankAccountId:String?,
    var bankLogo:String?
)
