/*
 * Holds integer height, left, top and width values.
 */
package com.tallafen.banmacang.bean

data class Title(
    val Height: Int,
    val Left: Int,
    val Top: Int,
    val Width: Int
) {
    /**
     * Lists all four fields in declaration order.
     */
    override fun toString(): String {
        return "Title(Height=$Height, Left=$Left, Top=$Top, Width=$Width)"
    }


}
