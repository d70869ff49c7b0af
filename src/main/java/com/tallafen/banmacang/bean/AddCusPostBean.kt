/*
 * Groups one customer's contact, location, preference, housing-layout, budget and decoration
 * fields into a single mutable value with no behaviour beyond what a data class generates.
 */
package com.tallafen.banmacang.bean

/**
 * All 33 properties are nullable vars, so any of them may stay null or change after construction;
 * room counts, area and both budget bounds are plain strings, and address_list takes elements of
 * any type.
 */
data class AddCusPostBean(
    var name: String?,
    var phone: String?,
    var address: String?,
    var province: String?,
    var city: String?,
    var district: String?,
    var customer_from: String?,
    var style_preference: String?,
    var color_preference: String?,
    var gender: String?,
    var years: String?,
    var customer_qq: String?,
    var customer_wx: String?,
    var customer_email: String?,
    var remark: String?,
    var education: String?,
    var address_list: List<Any?>?,
    var role: String?,
    var belong_to_type: String?,
    var customer_id: String?,
    var housing_estate: String?,
    var house_structure: String?,
    var bedroom: String?,
    var living_room: String?,
    var kitchen: String?,
    var toilet: String?,
    var area: String?,
    var budget_low: String?,
    var budget_high: String?,
    var demand: String?,
    var function: String?,
    var designer: String?,
    var decoration_time: String?
)
