/*
 * Holds a rectangle in whole numbers: height, left and top offsets, width.
 */
package com.tallafen.banmacang.bean

data class Stamp(val Height: Int, val Left: Int, val Top: Int, val Width: Int)
