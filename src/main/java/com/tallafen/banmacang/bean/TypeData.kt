/*
 * Groups a list of TypeUnitData entries under an optional, nullable name.
 */
package com.tallafen.banmacang.bean

data class TypeData(
    val type_unit_data: List<TypeUnitData>,
    val type_unit_name: String?
)
