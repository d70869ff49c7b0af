/*
 * Keeps coupons in two separate mutable lists, unuse_data_list and use_data_list, which can be
 * changed after construction.
 */
package com.tallafen.banmacang.bean

data class SubmitCouponData(
    val unuse_data_list: MutableList<CouponList>,
    val use_data_list: MutableList<CouponList>
)
