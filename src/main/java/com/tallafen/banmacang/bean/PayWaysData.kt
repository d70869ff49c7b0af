/*
 * Two wallet lists, private and public, both typed as PayWaysPublicWallet entries.
 */
package com.tallafen.banmacang.bean

data class PayWaysData(
    val private_wallet:List<PayWaysPublicWallet>,
    val public_wallet:List<PayWaysPublicWallet>
)
