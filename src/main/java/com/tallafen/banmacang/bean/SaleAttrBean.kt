/*
 * Pairs a sale attribute name with its list of ValueBean entries.
 */
package com.tallafen.banmacang.bean

data class SaleAttrBean(
    val name: String,
    val value: List<ValueBean>
)
