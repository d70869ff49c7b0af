/*
 * Groups MaterialProjX entries with a separate list of space strings.
 */
package com.tallafen.banmacang.bean

data class MaterialProjData(
    val list: List<MaterialProjX>,
    val space_list: List<String>
)
