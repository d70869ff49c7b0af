/*
 * Immutable holder for a single unit_name string, with generated equality.
 */
package com.tallafen.banmacang.bean

data class ValueBean(
    val unit_name:String
)
