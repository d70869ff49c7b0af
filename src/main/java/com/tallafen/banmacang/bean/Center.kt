/*
 * Holds a pair of Double values, X and Y, with no behaviour.
 */
package com.tallafen.banmacang.bean

data class Center(
    val X: Double,
    val Y: Double
)
