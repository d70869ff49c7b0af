/*
 * Response wrapper that extends BaseBean; the wallet figures are reached through data.details.
 */
package com.tallafen.banmacang.bean

data class WalletInfoBean(
    val `data`: WalletInfoData
) : BaseBean()
