/*
 * Holds one card record: string ids and editors, two Long values, an image address and two Int
 * lists.
 */
package com.tallafen.banmacang.bean

data class StoreCardData(
    val card_id: String,
    val create_by: String,
    val ctime: Long,
    val head_img_url: String,
    val model_id_list: List<Int>,
    val mtime: Long,
    val store_id: String,
    val store_server_id: List<Int>,
    val update_by: String
)
