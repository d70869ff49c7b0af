/*
 * Card-binding request data; only the bank name, ids, logo and city may be null.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Implements Serializable so instances can be stored or passed whole.
 */
data class AddBankCardPostBean(
    var wallet_id:String,

    var bank_num:String,
    var wallet_type:String,

    var bank_name:String?,
    var bank_id:String?,
    var zj_bank_id:String?,//银行简称
     var bank_logo:String?,
    var city_id:String?,


    var phone:String,
): Serializable
