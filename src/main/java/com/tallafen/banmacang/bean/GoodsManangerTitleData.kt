/*
 * Pairs an origin string with its list of GoodsManangerTitleStatu entries.
 */
package com.tallafen.banmacang.bean

data class GoodsManangerTitleData(
    val origin: String,
    val status: List<GoodsManangerTitleStatu>
)
