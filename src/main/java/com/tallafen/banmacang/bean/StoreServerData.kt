/*
 * Data class for one store server entry, with ctime and mtime kept as Long values.
 */
package com.tallafen.banmacang.bean

data class StoreServerData(
    val create_by: String,
    val ctime: Long,
    val id: String,
    val img_url: String,
    val mtime: Long,
    val server_name: String,
    val update_by: String
)
