/*
 * Groups a title with a list of WalletSortData entries; both can be reassigned after construction.
 */
package com.tallafen.banmacang.bean

data class WalletSortBean(
    var title: String,
    var data: List<WalletSortData>
)
