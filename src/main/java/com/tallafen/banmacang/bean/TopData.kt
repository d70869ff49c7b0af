/*
 * Holds one immutable record of fourteen non-nullable fields; the data class generates equality,
 * copy and toString from all of them.
 */
package com.tallafen.banmacang.bean

data class TopData(
    val belong_to: Long,
    val belong_to_name: String,
    val ctime: Long,
    val detail_num: Long,
    val get_dict: String,
    val group_type: String,
    val id: Long,
    val last_detail_time: Long,
    val max_score: Long,
    val min_score: Long,
    val mtime: Long,
    val rank: Long,
    val score: Long,
    val to_dict: String
)
