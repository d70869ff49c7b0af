/*
 * Holds one withdrawal card record as immutable values: bank display fields, charge and limit
 * settings stored as strings, two Long fields and a list of ladder entries; being a data class, it
 * gets equals, hashCode, copy and componentN over all of them.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is non-null with no default, so constructing one needs all thirty-one values;
 * fields such as upper_charge and daily_total are Strings, so callers must parse them before any
 * arithmetic.
 */
data class WithDrawCardData(
    val bank_logo: String,
    val bank_name: String,
    val bank_num: String,
    val bank_num_four: String,
    val cash_type: String,
    val channel_id: String,
    val charge_id: String,
    val charge_method: String,
    val charge_type: String,
    val create_by: String,
    val ctime: Long,
    val daily_recharge: String,
    val daily_total: String,
    val is_charge: String,
    val is_default: String,
    val ladder_value: List<ReceiveMoneyRangLadderValue>,
    val lower_charge: String,
    val money_value: String,
    val mtime: Long,
    val operation: String,
    val order_type: String,
    val payer: String,
    val recharge_time: String,
    val single_stroke: String,
    val status: String,
    val trans_initiator: String,
    val update_by: String,
    val upper_charge: String,
    val user_id: String,
    val wallet_type: String,
    val zj_ubank_id: String
)
