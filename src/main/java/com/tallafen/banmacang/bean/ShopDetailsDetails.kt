/*
 * Holds one shop's detail record as an immutable data class: store identity, images, location,
 * licence, coupons, services and region fields, with equality and copy generated from every
 * constructor field.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Serializable means every coupon in coupon_list must also be serializable for Java serialization
 * to succeed. The defaults on company_phone, store_main_business and store_score apply only when a
 * Kotlin caller leaves the argument out; an explicit null is kept as null.
 */
data class ShopDetailsDetails(
    val brand_impress: String,
    val brand_impress_name: String?,
    val cate_id: String,
    val comment: String,
    val coupon_list: List<ShopDetalisCoupon>,
    val company_business_license: String,
    val company_business_license_no_url: String,
    val company_business_license_name: String,
    val company_phone: String? = "",
    val collect: Boolean,
    val collection_id: String,
    val distance: String?,
    val qrcode: String,
    val img_big_promotion: String,
    val img_big_promotion_name: String,
    val img_home_promotion_max: String,
    val img_home_promotion_max_name: String,
    val img_home_promotion_min: List<String>,
    val img_home_promotion_min_name: List<String>,
    val longitude: String,
    val latitude: String,
    val manage_id: String,
    val service: List<String>,
    val store_address: String,
    val store_logo: String,
    val store_logo_name: String,
    val store_main_business: String? = "",
    val store_name: String,
    val store_template: String?,
    val store_score:String? = "0.0",
    val trim: Boolean,
    val website: Boolean,
    val city: String,
    val province: String,
    val region: String,
    val server_region: String,
    val server_region_name: String,
    val server_city_name: String,
    val server_province_name: String
) : Serializable
