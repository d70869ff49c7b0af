/*
 * Pairs one non-null WalletSetData with the members inherited from BaseBean; data is read-only.
 */
package com.tallafen.banmacang.bean

data class WalletSetBean(
    val data: WalletSetData
) : BaseBean()
