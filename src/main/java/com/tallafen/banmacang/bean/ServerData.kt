/*
 * Serializable service record holding image lists, an order number, a name, a price and an id.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * The price is kept as a String, so any arithmetic on it needs parsing first.
 */
data class ServerData(
    val desc_img: List<String>,
    val img_list: List<String>,
    val order_num: String,
    val server_name: String,
    val server_price: String,
    val server_id: String
):Serializable
