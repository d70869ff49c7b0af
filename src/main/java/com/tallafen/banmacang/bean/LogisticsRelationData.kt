/*
 * Holds one relation row, with all ids and times kept as strings.
 */
package com.tallafen.banmacang.bean

/**
 * Only isChoose is mutable; goods_img and goods_name may be null.
 */
data class LogisticsRelationData(
    val create_by: String,
    val ctime: String,
    val express_id: String,
    val goods_id: String,
    val goods_img: String?,
    val goods_name: String?,
    val id: String,
    val mtime: String,
    val order_id: String,
    val update_by: String,
    var isChoose:Boolean
)
