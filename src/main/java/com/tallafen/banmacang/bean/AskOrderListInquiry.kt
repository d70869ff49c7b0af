/*
 * Holds one inquiry record for an order: supplier, price, goods count, status and timestamps, all
 * read-only values.
 */
package com.tallafen.banmacang.bean

data class AskOrderListInquiry(
    val address: String,
    val check_by: String,
    val create_by: String,
    val ctime: Long,
    val order_id: String,
    val goods_num: String,
    val inquiry_id: String,
    val mtime: Long,
    val price: String,
    val status: Int,
    val supplier_name: String,
    val time: String,
    val update_by: String
)
