/*
 * Holds acceptance_list entries together with has_next, page and count fields.
 */
package com.tallafen.banmacang.bean

data class ExceptionListData(
    val acceptance_list: List<ExceptionListAcceptance>,
    val has_next: Boolean,
    val page: Int,
    val total_count: Int,
    val total_page: Int
)
