/*
 * Pairs the recognised AuthOCR fields with the RequestId returned alongside them.
 */
package com.tallafen.banmacang.bean

data class AuthOCRData(
    val Data: AuthOCR,
    val RequestId: String
)
