/*
 * Wraps a GetCoupon payload in a BaseBean subclass, with a non-null data field.
 */
package com.tallafen.banmacang.bean

data class GetCouponBean(
    val data: GetCoupon
):BaseBean()
