/*
 * Groups four text fields of one discount rule; Serializable allows standard Java serialization.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class DiscountRule(
    val discount_condition: String,
    val goods_amount: String,
    val discount_range: String,
    val discount_rate: String
):Serializable
