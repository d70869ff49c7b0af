/*
 * Holds a single record of about fifty named values as an immutable Kotlin data class, with no
 * behaviour of its own beyond the generated equals, hashCode, toString, copy and component
 * functions; instances can be passed through Java serialization.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding, removing
 * or retyping a property makes previously serialized instances unreadable. Only case_style and
 * template_name accept null.
 */
data class Detail(
    val avatar: String,
    val case_color: String,
    val case_color_id: String,
    val case_id: String,
    val case_img: String,
    val case_name: String,
    val case_style: String?,
    val case_style_id: Int,
    val city: String,
    val color: String,
    val create_by: String,
    val ctime: Long,
    val decorate_budget: String,
    val decoration_budget: String,
    val detailed_address: String,
    val house_area: String,
    val house_type: String,
    val house_type_name: String,
    val img_list: List<String>,
    val img_url: List<String>,
    val mtime: Long,
    val plot_name: String,
    val position_id: String,
    val position_name: String,
    val principal: String,
    val principal_avatar: String,
    val principal_name: String,
    val province: String,
    val putaway: String,
    val region: String,
    val region_name: String,
    val saas_site_id: String,
    val seniority: String,
    val service_num: String,
    val site_id: String,
    val site_name: String,
    val site_status: Int,
    val store_id: String,
    val style: String,
    val style_name: List<String>,
    val associate_style_name: String,
    val associate_color_name: String,
    val tag_list: List<String>,
    val template_id: String,
    val template_name: String?,
    val updata_by: String,
    val user_id: String
) :Serializable
