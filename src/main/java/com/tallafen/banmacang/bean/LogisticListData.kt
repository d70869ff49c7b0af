/*
 * Immutable shipment record for one order; as a data class, equality and copy cover every field.
 */
package com.tallafen.banmacang.bean

data class LogisticListData(
    val code: String,
    val company_name: String,
    val ctime: Long,
    val deliver_time: Long,
    val id: String,
    val mtime: Long,
    val order_goods_id_list: String,
    val order_id: String,
    val remark: String,
    val tracking_num: String
)
