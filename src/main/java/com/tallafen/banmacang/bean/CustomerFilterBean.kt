/*
 * Holds a response that pairs a list of UnitData entries with an integer code.
 */
package com.tallafen.banmacang.bean

data class CustomerFilterBean(
    val data: List<UnitData>,
    val code: Int
)
