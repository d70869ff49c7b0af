/*
 * Bundles the three pass-through superior fields with trade_sn and an optional fromType into one
 * Serializable object.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class O2oReceiveData(
    /**
     * 透传参数 上级过户账户名称
     */
    var superior_account_name: String,
    /**
     * 透传参数 上级网点号
     */
    var superior_bnk_eid: String,
    /**
     * 透传参数 O2O网点名称
     */
    var superior_open_bk_nm: String,
    var trade_sn: String,
    var fromType:String?,
) : Serializable
