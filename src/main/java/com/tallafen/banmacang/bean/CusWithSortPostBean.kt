/*
 * Groups search filter values with page, size and sort settings in one mutable data class; only
 * province, city, district and time_type reject null.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is a var, so an instance can be changed in place, and copy() derives variants.
 */
data class CusWithSortPostBean(
    var status_search: String?,
    var customer_from_search: String?,
    var follow_methods_search: String?,
    var style_search: String?,
    var color_search: String?,
    var gender_search: String?,
    var years_search: String?,
    var follow_user_search: String?,
    var customer_id: String?,
    var page: Int?,
    var size: Int?,
    var sort: String?,
    var group: String?,
    var content: String?,
    var role: String?,
    var province: String,
    var city: String,
    var district: String,
    var time_type: String
)
