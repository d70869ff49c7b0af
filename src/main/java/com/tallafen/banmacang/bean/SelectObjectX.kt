/*
 * Describes one selectable entry; only isSelect is a var, so selection can change while
 * group_type, id and name stay fixed.
 */
package com.tallafen.banmacang.bean

data class SelectObjectX(
    var isSelect:Boolean,
    val group_type: String,
    val id: String,
    val name: String,
)
