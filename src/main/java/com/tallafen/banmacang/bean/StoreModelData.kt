/*
 * Data class for one store model record, with ctime and mtime as Long values, img_url as a list,
 * and a single vedio_url string.
 */
package com.tallafen.banmacang.bean

data class StoreModelData(
    val create_by: String,
    val ctime: Long,
    val describe: String,
    val img_url: List<String>,
    val model_id: String,
    val model_type: String,
    val mtime: Long,
    val photo_type: String,
    val title: String,
    val update_by: String,
    val vedio_url: String
)
