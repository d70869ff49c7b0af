/*
 * Describes one service record as immutable values with data-class equality; prices, counts and
 * ids are all strings, and only ctime and mtime are Long.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * check_person and check_time are typed Any, so readers must cast them before use; head_img and
 * position_img are lists of strings.
 */
data class ServiceDataX(
    val advance_payment: Boolean,
    val advance_payment_price: String,
    val belong_to: String,
    val check_belong_to: String,
    val cate_name: String,
    val check_person: Any,
    val check_time: Any,
    val create_by: String,
    val ctime: Long,
    val head_img: List<String>,
    val mtime: Long,
    val order_num: String,
    val project_stakeholder_id: String,
    val project_stakeholder_type: String,
    val pv_num: String,
    val position_name: String,
    val position_img: List<String>,
    val remark: String,
    val reservation_num: String,
    val sale_unit: String,
    val server_id: String,
    val server_name: String,
    val store_name: String,
    val server_price: String,
    val seniority: String,
    val status: String,
    val store_id: String,
    val update_by: String
) : Serializable
