/*
 * Describes one site live entry: its text, its image URLs and its author avatar and name.
 */
package com.tallafen.banmacang.bean

/**
 * Here section is a String, unlike the Int section in SiteLiveData; image_url is a mutable
 * ArrayList.
 */
data class SiteLiveList(
    val create_by: String,
    val ctime: Long,
    val describe: String,
    val id: String,
    val image_url: ArrayList<String>,
    val mtime: Long,
    val section: String,
    val site_id: String,
    val update_by: String,
    val principal_avatar: String,
    val name: String,
)
