/*
 * An entry with a fixed id and name plus mutable selection state.
 */
package com.tallafen.banmacang.bean

/**
 * Only id and name are read-only; every other property can be reassigned.
 */
data class EngineSortTypeData(
    val id: String,
    var targetName: String,
    var onePosition: Int,//记录一级列表位置
    var twoPosition: Int,//记录二级列表位置
    var isSelect: Boolean,
    val name: String
)
