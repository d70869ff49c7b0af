/*
 * Groups UnitDataChild entries; type_check starts false and type_two_position starts at -1.
 */
package com.tallafen.banmacang.bean

data class UnitData(
    var type_unit_data: List<UnitDataChild>,
    val type_unit_name: String,
    val type_unit_value: String,
    var type_check:Boolean=false,
    var type_two_position:Int = -1,
)
