/*
 * Declares the coupon accessors that each subclass must implement, so callers can read any coupon
 * subclass through this one type.
 */
package com.tallafen.banmacang.bean

abstract class BaseCouponBean {

    abstract fun getCouponId(): String

    abstract fun getCouponStatus(): String

    abstract fun getCouponType(): String

    abstract fun getDiscountLimit(): String

    abstract fun getFullReduction(): String

    abstract fun getPlatformStatus(): String

    abstract fun getStoreId(): String

    abstract fun getStoreTitle(): String

    /**
     * Validity bounds come back as Long, while every other accessor returns String.
     */
    abstract fun getValidTimeEnd(): Long

    abstract fun getValidTimeStart(): Long
}
