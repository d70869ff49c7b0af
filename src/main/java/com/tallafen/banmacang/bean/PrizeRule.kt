/*
 * One prize rule: its condition, rate and status, all kept as strings.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class PrizeRule(
    val prize_condition: String,
    val prize_rate: String,
    val status: String
) : Serializable
