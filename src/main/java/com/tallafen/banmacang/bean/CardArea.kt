/*
 * Immutable pair of integer X and Y values with value-based equality.
 */
package com.tallafen.banmacang.bean

data class CardArea(val X: Int, val Y: Int)
