/*
 * Pairs one space string with its list of MaterialProjDataX items.
 */
package com.tallafen.banmacang.bean

data class MaterialProjX(
    val `data`: List<MaterialProjDataX>,
    val space: String
)
