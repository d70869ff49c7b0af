/*
 * Holds one designer row with every field of DesignerData except store_id, and adds user_id and
 * color_name.
 */
package com.tallafen.banmacang.bean

data class DesignerList(
    val avatar: String,
    val position_id: String,
    val position_name: String,
    val tag_list: List<String>,
    val user_id: String,
    val service_num: String,
    val img_list: List<String>,
    val style_name: List<String>,
    val color_name: List<String>
)
