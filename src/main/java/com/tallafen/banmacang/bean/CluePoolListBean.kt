/*
 * Holds a response's integer code and its paged clue pool list payload.
 */
package com.tallafen.banmacang.bean

data class CluePoolListBean(
    val code: Int,
    val data: CluePoolListData
)
