/*
 * Holds two wallet values, wallet and superior_wallet, both as strings.
 */
package com.tallafen.banmacang.bean

data class CheckWalletStatusData(
    val superior_wallet: String,
    val wallet: String
)
