package com.tallafen.banmacang.bean

/**
 * [{"material_num":"菜市场","project_scheme_cost":"200",
"scheme_style":"现代风格","scheme_color":"深灰黑色","scheme_name":"方针A",
"scheme_area":"10-30㎡",},]
 */
data class MaterialProgram(
    val material_num: String,
    val project_scheme_cost: String,
    val scheme_style: String,
    val scheme_color: String,
    val scheme_name: String,
    val scheme_area: String
)
