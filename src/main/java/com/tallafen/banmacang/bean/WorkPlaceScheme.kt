/*
 * Holds one work site record as an immutable value: address, area, layout, style, colour, budget,
 * person in charge, status and image URLs, with equality and copy() generated by the data class.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is non-null and has no default, so each one must be supplied at construction.
 */
data class WorkPlaceScheme(
    val city: String,
    val color: String,
    val color_name: String,
    val create_by: String,
    val ctime: Long,
    val decorate_budget: String,
    val detailed_address: String,
    val house_area: Double,
    val house_type: String,
    val house_type_name: String,
    val img_url: List<String>,
    val mtime: String,
    val plot_name: String,
    val principal: String,
    val principal_avatar: String,
    val principal_name: String,
    val province: String,
    val putaway: String,
    val region: String,
    val saas_site_id: String,
    val site_id: String,
    val site_name: String,
    val site_status: String,
    val store_id: String,
    val style: String,
    val style_name: String,
    val updata_by: String
)
