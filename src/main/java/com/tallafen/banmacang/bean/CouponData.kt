/*
 * Holds one page of coupons, with the paging fields page, max_page, has_next and total_num.
 */
package com.tallafen.banmacang.bean

data class CouponData constructor(
    val coupon_list:  List<CouponList>,
    val has_next: Boolean,
    val max_page: Int,
    val page: Int,
    val total_num: Int
)
