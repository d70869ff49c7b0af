/*
 * Holds AllTraceDataX entries plus avatar, nickname, total_count and a has_next flag.
 */
package com.tallafen.banmacang.bean

data class AllTraceData(
    val avatar: String,
    val data_list: List<AllTraceDataX>,
    val has_next: Boolean,
    val nick_name: String,
    val total_count: Int
)
