/*
 * Extends BaseBean with a CheckWalletStatusData payload in its data field.
 */
package com.tallafen.banmacang.bean

data class CheckWalletStatusBean(
    val `data`: CheckWalletStatusData
): BaseBean()
