/*
 * Holds four non-null Int values, Left, Top, Width and Height, compared by value.
 */
package com.tallafen.banmacang.bean

data class QRCode(
    val Height: Int,
    val Left: Int,
    val Top: Int,
    val Width: Int
)
