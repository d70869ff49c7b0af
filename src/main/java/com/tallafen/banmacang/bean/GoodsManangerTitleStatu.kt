/*
 * Pairs a non-null name with an Int id that may be null.
 */
package com.tallafen.banmacang.bean

data class GoodsManangerTitleStatu(
    val id: Int?,
    val name: String
)
