/*
 * Holds recharge details as mutable, nullable strings, serializable so the object can be passed as
 * one value.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * auth_code alone is immutable and non-null, and defaults to an empty string when omitted.
 */
data class AccountRechargeData(
    var image_url: String?,
    var plat_srl: String?,
    var ptn_srl: String?,
    var url: String?,
    var phone: String?,
    var payType: String?,
    var money: String?,
    var wallet_type: String?,
    var account_name: String?,
    var bank_num: String?,
    var bank_name: String?,
    var btntext: String?,
    val auth_code: String = ""
) : Serializable
