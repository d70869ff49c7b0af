/*
 * Pairs an order id and status with a list of string-to-string maps.
 */
package com.tallafen.banmacang.bean

import android.util.ArrayMap

/**
 * unique_list holds Android ArrayMap instances, so building this needs the Android runtime.
 */
data class AksGoodsPostBean(
        val order_id: String?,
        val order_status: String?,
        val unique_list: List<ArrayMap<String, String>>?
)
