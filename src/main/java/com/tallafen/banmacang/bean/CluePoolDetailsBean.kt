/*
 * Pairs a response code with its CluePoolDetailsData payload.
 */
package com.tallafen.banmacang.bean

data class CluePoolDetailsBean(
    val code: Int,
    val data: CluePoolDetailsData
)
