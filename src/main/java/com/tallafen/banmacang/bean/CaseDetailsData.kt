/*
 * Holds one case's details as read-only values: location codes and names, style, color, counters,
 * budget, images and a VR link. It implements Serializable, so whole instances can go through Java
 * serialization, which also needs every element of case_img_list to be serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * All properties are non-null; case_code is typed Any so any value fits, counters stay strings,
 * and only decoration_budget is numeric.
 */
data class CaseDetailsData(
    val avatar: String,
    val case_code: Any,
    val case_color: String,
    val case_color_name: String,
    val case_desc: String,
    val case_img: String,
    val case_id: String,
    val case_img_list: List<CaseDetailsCaseImg>,
    val case_name: String,
    val case_style: String,
    val case_style_name: String,
    val city: String,
    val city_name: String,
    val decoration_budget: Double,
    val house_area: String,
    val neighbourhood_addr: String,
    val neighbourhood_name: String,
    val num_is_like: String,
    val num_page_views: String,
    val num_remark: String,
    val num_transmit: String,
    val position_id: String,
    val position_name: String,
    val province: String,
    val province_name: String,
    val region: String,
    val region_name: String,
    val template_id: String,
    val template_name: String,
    val vr_url: String
): Serializable
