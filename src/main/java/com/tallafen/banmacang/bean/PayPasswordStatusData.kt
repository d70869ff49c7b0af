/*
 * Payload holding a single password_hash string, carried by PayPasswordStatusBean.
 */
package com.tallafen.banmacang.bean

data class PayPasswordStatusData(
    val password_hash:String
)
