/*
 * Response type extending BaseBean whose data field holds a WalletData payload.
 */
package com.tallafen.banmacang.bean

data class WalletBean(
    val data: WalletData
) : BaseBean()
