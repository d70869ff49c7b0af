/*
 * Holds a height and a width, both as Double, in one immutable value.
 */
package com.tallafen.banmacang.bean

data class Size(val Height: Double, val Width: Double)
