/*
 * Data class that pairs a name string with an integer value.
 */
package com.tallafen.banmacang.bean

data class OrderStatusData(
        val name: String,
        val value: Int
)
