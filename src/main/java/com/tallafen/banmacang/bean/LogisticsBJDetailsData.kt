/*
 * Shipment details holding the carrier, goods, photos, trace list and store contact fields.
 */
package com.tallafen.banmacang.bean

data class LogisticsBJDetailsData(
    val deliver_time: Long?,
    val express_logo: String,
    val express_name: String,
    val goods_img: String,
    val goods_name: String,
    val receive_time: Long,
    val remark: String,
    val send_image: List<String>,
    val trace_type: String,
    val traces: List<Trace>,
    val tracking_num: String ,
	val store_address: String,
	val store_phone: String,
)
