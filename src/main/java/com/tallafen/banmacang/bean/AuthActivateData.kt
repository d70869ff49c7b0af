/*
 * Carries the wallet id that AuthActivateBean holds as its data.
 */
package com.tallafen.banmacang.bean

data class AuthActivateData(
    val wallet_id: Long
)
