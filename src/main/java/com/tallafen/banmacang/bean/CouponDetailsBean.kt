/*
 * Wraps one coupon's details as the data of a BaseBean response.
 */
package com.tallafen.banmacang.bean

data class CouponDetailsBean constructor(
    val data: CouponDetailsData
) : BaseBean()
