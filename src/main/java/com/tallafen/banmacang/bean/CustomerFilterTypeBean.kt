/*
 * Holds a response that pairs one CustomerFilterTypeData payload with an integer code.
 */
package com.tallafen.banmacang.bean

data class CustomerFilterTypeBean(
    val data: CustomerFilterTypeData,
    val code: Int
)
