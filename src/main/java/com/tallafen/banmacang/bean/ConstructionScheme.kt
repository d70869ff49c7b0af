/*
 * Counts construction schemes in two groups: completed_num and undo_num.
 */
package com.tallafen.banmacang.bean

data class ConstructionScheme constructor(
    val completed_num: Int,
    val undo_num: Int
)
