/*
 * Immutable message record: Long ctime, id and user_id, Int msg_type, mtime and status, and the
 * rest as Strings.
 */
package com.tallafen.banmacang.bean

data class LatestMessage(
    val ctime: Long,
    val content: String,
    val id: Long,
    val msg_type: Int,
    val mtime: Int,
    val order_id: String,
    val push_content: String,
    val status: Int,
    val title: String,
    val update_by: String,
    val user_id: Long
)
