/*
 * Bundles a list of TransRecordX items with page, total_count, total_page and has_next values.
 */
package com.tallafen.banmacang.bean

data class TransRecordData(
    val _list: List<TransRecordX>,
    val has_next: Boolean,
    val page: Int,
    val total_count: Int,
    val total_page: Int
)
