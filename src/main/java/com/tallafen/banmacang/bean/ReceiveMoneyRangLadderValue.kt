/*
 * Immutable record pairing money_value with a lower_money/upper_money range, with money fields as
 * Strings and ctime/mtime as Longs.
 */
package com.tallafen.banmacang.bean

data class ReceiveMoneyRangLadderValue(
    val charge_id :String,
    val create_by:String,
    val ctime:Long,
    val lower_money:String,
    val money_value:String,
    val mtime:Long,
    val stage_charge_id:String,
    val update_by:String,
    val upper_money:String
)
