/*
 * Holds one charge record made of read-only strings, two Long timestamps and a
 * ReceiveMoneyRangLadderValue list, plus three mutable fields that can change after construction.
 */
package com.tallafen.banmacang.bean

/**
 * All properties sit in the primary constructor, including the vars, so equals, hashCode and copy
 * cover them and changing isSelect alters equality and hash.
 */
data class ReceiveMoneyRangCharge(
    val cash_type: String,
    val channel_id: String,
    val channel_name: String,
    val channel_name_id: String,
    val charge_id: String,
    val charge_method: String,
    val charge_type: String,
    val create_by: String,
    val ctime: Long,
    val is_charge: String,
    val ladder_value: List<ReceiveMoneyRangLadderValue>,
    val lower_charge: String,
    val money_value: String,
    val mtime: Long,
    val operation: String,
    val order_type: String,
    val pay_channel_id: String,
    val payer: String,
    val status: String,
    val trans_initiator: String,
    val update_by: String,
    val upper_charge: String,
    val user_id: String,
    val wallet_type: String,
    var imgRes:Int,
    var isSelect:Boolean,
    var titleMark:String?
)
