/*
 * Pairs a charge amount with a paid amount, both kept as strings.
 */
package com.tallafen.banmacang.bean

data class ChargePlan(
    val charge_amount: String,
    val paid_amount: String
)
