/*
 * Holds one construction program's cost, area, house list and template name as immutable values.
 */
package com.tallafen.banmacang.bean

data class ProjDetailConstructionProgram(
    val construction_scheme_cost: String,
    val applicable_area: String,
    val applicable_house: List<Int>,
    val space_num: String,
    val template_name: String
)
