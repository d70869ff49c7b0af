/*
 * Pairs a status string with a wallet_id string, and both are non-null.
 */
package com.tallafen.banmacang.bean

data class NameAuthData(
    val status: String,
    val wallet_id: String
)
