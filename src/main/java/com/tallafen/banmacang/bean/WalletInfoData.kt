/*
 * Middle layer that links the response's data field to its WalletInfo details.
 */
package com.tallafen.banmacang.bean

data class WalletInfoData(
    val details: WalletInfo
)
