/*
 * One goods comment row: author, content, sort and status codes, and store_goods_score kept as a
 * string.
 */
package com.tallafen.banmacang.bean

data class DecorateComment(
    val avatar: String,
    val comment_id: String,
    val comment_sort: Int,
    val comment_status: Int,
    val content: String,
    val ctime: Long,
    val goods_id: String,
    val goods_name: String,
    val nick_name: String,
    val store_goods_score: String
)
