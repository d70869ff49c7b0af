/*
 * Pairs a text label with an isSelect flag that can be changed in place.
 */
package com.tallafen.banmacang.bean

data class WalletSortData(
    var txt: String,
    var isSelect: Boolean
)
