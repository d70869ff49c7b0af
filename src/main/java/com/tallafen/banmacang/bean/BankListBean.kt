/*
 * Holds a numeric code alongside a list of BankListData entries.
 */
package com.tallafen.banmacang.bean

data class BankListBean(
    val code: Int,
    val `data`: List<BankListData>
)
