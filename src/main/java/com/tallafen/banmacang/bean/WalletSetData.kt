/*
 * Holds one wallet record as a flat, immutable Kotlin data class. Equality, hashing, copy and
 * toString are generated over every constructor property. Only ctime and mtime are Long; the
 * balance, charge, income and withdraw fields are Strings, so arithmetic needs parsing first.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is a non-null val with no default, so a caller must supply all of them; copy(...)
 * changes individual fields.
 */
data class WalletSetData(
    val account_name: String,
    val address: String,
    val balance_amount: String,
    val belong_to: String,
    val bnk_eid: String,
    val card_id: String,
    val card_id_2: String,
    val city: String,
    val clt_pid: String,
    val company_name: String,
    val create_by: String,
    val credit_code: String,
    val ctime: Long,
    val district: String,
    val mtime: Long,
    val open_account_sn: String,
    val open_bk_cd: String,
    val open_bk_nm: String,
    val password_hash: String,
    val personal_name: String,
    val personal_name_2: String,
    val phone: String,
    val phone_2: String,
    val plat_srl: String,
    val province: String,
    val ptn_srl: String,
    val reserved_phone: String,
    val reserved_phone_2: String,
    val status: String,
    val sub_no: String,
    val total_charge: String,
    val total_income: String,
    val total_uncome: String,
    val type: String,
    val unwithdraw_amount: String,
    val update_by: String,
    val user_id: String,
    val wallet_account_id: String,
    val wallet_id: String,
    val wallet_type: String,
    val withdraw_amount: String
)
