/*
 * Holds a list of FllowProcessResult entries in its result field.
 */
package com.tallafen.banmacang.bean

data class FllowProcessData(
    val result: MutableList<FllowProcessResult>
)
