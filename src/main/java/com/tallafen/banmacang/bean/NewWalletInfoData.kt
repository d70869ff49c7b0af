/*
 * Holds a wallet id with its balance, unrecorded and withdraw amounts, all as strings.
 */
package com.tallafen.banmacang.bean

data class NewWalletInfoData(
    val balance_amount: String,
    val unrecorded_amount: String,
    val wallet_id: String,
    val withdraw_amount: String
)
