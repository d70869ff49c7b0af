/*
 * Carries one page of CouponList items plus page number, size and totals.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class CouponListData(
    val data: MutableList<CouponList>,
    val has_next: Boolean,
    val max_page: Int,
    val page: Int,
    val pagesize: Int,
    val total_num: Int
): Serializable
