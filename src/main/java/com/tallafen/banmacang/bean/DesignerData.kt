/*
 * Holds one designer's avatar, position, store, tags, styles and image strings; unlike
 * DeliveryData, it is not Serializable.
 */
package com.tallafen.banmacang.bean

data class DesignerData(
    val avatar: String,
    val img_list: List<String>,
    val position_id: String,
    val position_name: String,
    val service_num: String,
    val store_id: String,
    val tag_list: List<String>,
    val style_name: List<String>
)
