/*
 * Wraps coupon page data in a response that extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class CouponBean constructor(
    val data: CouponData
) : BaseBean()
