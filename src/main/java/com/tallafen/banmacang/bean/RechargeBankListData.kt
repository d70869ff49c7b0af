/*
 * Holds one bank entry as non-null read-only strings and three Long values, plus isSelect, the
 * only property that can be reassigned.
 */
package com.tallafen.banmacang.bean

/**
 * As a data class, equals, hashCode and copy include isSelect, so flipping it changes equality and
 * the hash of an instance already used as a key in a hash-based set or map.
 */
data class RechargeBankListData(
    val bank_SN: String,
    val bank_account_id: String,
    val bank_logo: String,
    val bank_name: String,
    val bank_name_origin: String,
    val bank_num: String,
    val bank_num_2: String,
    val create_by: String,
    val ctime: Long,
    val daily_recharge: String,
    val daily_total: String,
    val is_default: String,
    val mtime: Long,
    val personal_name: String,
    val recharge_time: Long,
    val reserved_phone: String,
    val reserved_phone_2: String,
    val single_stroke: String,
    val status: String,
    val type: String,
    val update_by: String,
    val user_id: String,
    val wallet_id: String,
    val zj_ubank_id: String,
    var isSelect:Boolean
)
