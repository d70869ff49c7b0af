/*
 * Holds one coupon's store, platform status and validity window, plus one page of its goods with
 * page, pagesize, max_page, has_next and total_num.
 */
package com.tallafen.banmacang.bean

data class CouponDetailsData(
    val goods: MutableList<CouponDetailsGood>,
    val platform_status: String,
    val store_id: String,
    val store_name: String,
    val valid_time_end: Long,
    val valid_time_start: Long,

    val has_next: Boolean,
    val max_page: Int,
    val page: Int,
    val pagesize: Int,
    val total_num: Int
)
