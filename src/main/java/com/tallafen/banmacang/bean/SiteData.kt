/*
 * Holds one site record as an immutable value, with paired code-and-label fields such as color and
 * color_name, house_type and house_type_name, style and style_name.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is non-nullable, so all must be supplied; equality, hashCode, copy and toString
 * cover all of them, and ctime and mtime are Long while house_area is a Double.
 */
data class SiteData(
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
    val mtime: Long,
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
    val site_status: Int,
    val store_id: String,
    val store_name: String,
    val store_phone: String,
    val style: String,
    val style_name: String,
    val updata_by: String
)
