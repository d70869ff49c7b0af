/*
 * A named group holding its own list of EngineSortTypeData entries.
 */
package com.tallafen.banmacang.bean

/**
 * isSelect is a var, so a group's selection can change in place.
 */
data class EngineSortData(
    val name: String,
    var isSelect: Boolean,
    val type_data: List<EngineSortTypeData>
)
