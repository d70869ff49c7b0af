/*
 * Immutable row holding an Int img value, a title and content text.
 */
package com.tallafen.banmacang.bean

data class JoinLIstBean(
    val img: Int,
    val title: String,
    val content: String
)
