/*
 * Models one coupon as a Serializable data class and hands its fields out through the
 * BaseCouponBean getter overrides. Code that works with BaseCouponBean can then read any coupon's
 * id, store, type, amounts, validity window and status.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * get_status, isSelect, reason and unique_id are var, so they can be reassigned after
 * construction, while every other field is fixed once built.
 */
data class CouponList(
    val coupon_id: String,
    val coupon_comment: String,
    val coupon_type: String,
    val full_reduction: String,
    val discount_limit: String,
    var get_status: String,
    val platform_status: String,
    val status: String,
    val store_id: String,
    val store_name: String,
    val store_template: String,
    val use_status: String,
    val valid_time_end: Long,
    val valid_time_start: Long,
    var isSelect: Boolean,
    var reason: String, //不可用原因
    var unique_id: String //唯一id

): BaseCouponBean(), Serializable {
    override fun getCouponId(): String {
        return coupon_id
    }

    override fun getStoreTitle(): String {
        return store_name
    }

    override fun getPlatformStatus(): String {
        return platform_status
    }

    override fun getCouponType(): String {
        return coupon_type
    }

    override fun getDiscountLimit(): String {
        return discount_limit
    }

    override fun getFullReduction(): String {
        return full_reduction
    }

    override fun getValidTimeStart(): Long {
        return valid_time_start
    }

    override fun getValidTimeEnd(): Long {
        return valid_time_end
    }

    /**
     * Returns the status field, not get_status or use_status.
     */
    override fun getCouponStatus(): String {
        return status
    }

    override fun getStoreId(): String {
        return store_id
    }

}
