/*
 * Holds one non-null auth_code string; equality compares only that value.
 */
package com.tallafen.banmacang.bean

data class ApplyPayData(
    val auth_code: String
)
