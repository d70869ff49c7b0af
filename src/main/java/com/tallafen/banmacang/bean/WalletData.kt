/*
 * Holds one wallet record as immutable values, with amounts kept as strings and ctime/mtime as
 * longs; the data class supplies equality, hashing and copy over every field.
 */
package com.tallafen.banmacang.bean

/**
 * All twenty-six properties are non-null with no defaults, so the constructor needs every value,
 * and amounts must be parsed before any arithmetic.
 */
data class WalletData(
	val account_name: String,
	val balance_amount: String,
	val belong_to: String,
	val bnk_eid: String,
	val clt_pid: String,
	val create_by: String,
	val ctime: Long,
	val mtime: Long,
	val open_bk_cd: String,
	val open_bk_nm: String,
	val password_hash: String,
	val plat_srl: String,
	val personal_status: String,
	val public_status: String,
	val sub_no: String,
	val total_charge: String,
	val total_income: String,
	val total_uncome: String,
	val unwithdraw_amount: String,
	val update_by: String,
	val user_id: String,
	val wallet_id: String,
	val wallet_type: String,
	val withdraw_amount: String,
	val reserved_phone: String,
	val default_card: String
)
