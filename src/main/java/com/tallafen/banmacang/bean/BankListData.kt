/*
 * Immutable record for one entry of a BankListBean list, holding twenty-four fields; data class
 * equality and copy cover all of them.
 */
package com.tallafen.banmacang.bean

/**
 * Only bank_name and bank_num are nullable, so every other field must be supplied to build one.
 */
data class BankListData(
    val bank_SN: String,
    val bank_account_id: String,
    val bank_logo: String,
    val bank_name: String?,
    val bank_name_origin: String,
    val bank_num: String?,
    val bank_num_2: String,
    val create_by: Long,
    val ctime: Long,
    val daily_recharge: String,
    val is_default: Int,
    val mtime: Long,
    val personal_name: String,
    val recharge_time: Long,
    val reserved_phone: Long,
    val reserved_phone_2: String,
    val status: Int,
    val type: Int,
    val update_by: String,
    val user_id: String,
    val wallet_id: String,
    val zj_ubank_id: String,
    val zj_bank_id: String,
    val is_payment_card: Int
)
