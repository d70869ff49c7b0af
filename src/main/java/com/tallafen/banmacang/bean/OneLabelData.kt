/*
 * Pairs a type_key with its type_value as one immutable label entry.
 */
package com.tallafen.banmacang.bean

data class OneLabelData(
    val type_key: String,
    val type_value: String
)
