/*
 * Immutable pair of Double coordinates, X and Y, in that order.
 */
package com.tallafen.banmacang.bean

data class FaceRectVertice(
    val X: Double,
    val Y: Double
)
