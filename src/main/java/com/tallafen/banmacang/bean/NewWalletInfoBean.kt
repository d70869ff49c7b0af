/*
 * Extends BaseBean, adding a single NewWalletInfoData object as its data field.
 */
package com.tallafen.banmacang.bean

data class NewWalletInfoBean(
    val data: NewWalletInfoData
) : BaseBean()
