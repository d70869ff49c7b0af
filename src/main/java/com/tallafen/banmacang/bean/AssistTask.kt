/*
 * Holds one assist task record: its content, status, timestamps, image list, and the names and
 * phones of the assisting and sponsoring users.
 */
package com.tallafen.banmacang.bean

data class AssistTask(
    val assist_content: String,
    val assist_user_id: String,
    val complete_ts: String,
    val ctime: Long,
    val customer_id: String,
    val id: String,
    val img_list: List<String>,
    val mtime: Int,
    val name: String,
    val phone: String,
    val status: String,
    val assist_user_name:String,
    val assist_user_phone:String,
    val sponsor_user_name:String,
    val sponsor_user_phone:String
)
