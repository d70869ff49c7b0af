/*
 * Describes one goods entry in coupon details: its name and image list.
 */
package com.tallafen.banmacang.bean

data class CouponDetailsGood(
    val goods_name: String,
    val img_list: MutableList<String>
)
