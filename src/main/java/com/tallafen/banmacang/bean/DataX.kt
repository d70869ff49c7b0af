/*
 * Pairs a fixed store_id with a store_name that can be reassigned.
 */
package com.tallafen.banmacang.bean

data class DataX(
    val store_id: String,
    var store_name: String
)
