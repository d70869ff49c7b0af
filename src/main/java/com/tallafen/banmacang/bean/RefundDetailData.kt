/*
 * Immutable value holding an entry's fields plus a list of RefundDetail records.
 */
package com.tallafen.banmacang.bean

/**
 * refound_img and status are nullable with defaults, so callers may omit them.
 */
data class RefundDetailData(
    val ctime: Long,
    val id: String,
    val order_id: String,
    val refound: List<RefundDetail>,
    val refound_amount: String,
    val refound_img: List<String>? = arrayListOf(),
    val refound_info: String,
    val refound_reason: Int?,
    val refound_type: String,
    val status: String? = ""
)
