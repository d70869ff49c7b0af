/*
 * Holds a single button name string and no other data.
 */
package com.tallafen.banmacang.bean

data class ButtonList(
    val button_name: String
)
