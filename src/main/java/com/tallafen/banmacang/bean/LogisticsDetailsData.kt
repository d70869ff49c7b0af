/*
 * Shipment summary listing goods and photos, with count kept as a String.
 */
package com.tallafen.banmacang.bean

data class LogisticsDetailsData(
    val company_name: String,
    val deliver_time: Long,
    val goods_list: List<LogisticsDetailsGoods>,
    val traces: List<LogisticsDetailsTrace>?,
    val tracking_num: String,
	val send_image: List<String>,
    val count: String,
)
