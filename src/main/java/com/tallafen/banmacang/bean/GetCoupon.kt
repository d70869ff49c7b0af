/*
 * Keeps upper_limit and user_owner_coupon_num as strings, so comparing them as numbers needs
 * parsing first.
 */
package com.tallafen.banmacang.bean

data class GetCoupon(
    val upper_limit: String,
    val user_owner_coupon_num: String
)
