/*
 * Pairs a group name with the banks listed under that group.
 */
package com.tallafen.banmacang.bean

data class SelectBankData(
    val name: String,
    val value: List<SelectBankValue>
)
