/*
 * Holds bank_SN and bank_num together as two read-only strings.
 */
package com.tallafen.banmacang.bean

data class IdCardCode(
    val bank_SN: String,
    val bank_num: String
)
