/*
 * Pairs a response's integer code with one page of clue-allocation data.
 */
package com.tallafen.banmacang.bean

data class ClueAllocationBean(
    val code: Int,
    val data: ClueAllocationData
)
