/*
 * Child entry whose mutable type_two_check flag starts false by default.
 */
package com.tallafen.banmacang.bean

data class UnitDataChild(
    val type_id: String,
    val type_name: String,
    var type_two_check: Boolean = false
)
