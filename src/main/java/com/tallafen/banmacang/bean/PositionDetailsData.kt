/*
 * Holds one position's profile details: counts, flag integers, lists of certificates, colors,
 * styles and tags, plus nested scheme, store and server data.
 */
package com.tallafen.banmacang.bean

data class PositionDetailsData(
    val avatar: String,
    val certificate: List<String>,
    val city: String,
    val color_name: List<String>,
    val focus_num: Int,
    val introduction: String,
    val is_focus: Int,
    val is_like: Int,
    val like_num: Int,
    val position_name: String,
    val position_scheme_data: PositionSchemeData,
    val read_num: String,
    val seniority: String,
    val service_num: String,
    val store_dict: StoreDict,
    val store_id: String,
    val style_name: List<String>,
    val tag_list: List<String>,
    val server_dict: PositionServerData,
    val cate_id: String,
    val position_phone: String
)
