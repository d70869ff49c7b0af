/*
 * Immutable record of an Angle in Double, a Center and a Size.
 */
package com.tallafen.banmacang.bean

data class FaceRectangle(
    val Angle: Double,
    val Center: Center,
    val Size: Size
)
