/*
 * Holds a scheme's name, style, color, area, cost and material count, all as strings.
 */
package com.tallafen.banmacang.bean

data class ProjDetailMaterialProgram(
    val material_num: String,
    val project_scheme_cost: String,
    val scheme_area: String,
    val scheme_color: String,
    val scheme_name: String,
    val scheme_style: String
)
