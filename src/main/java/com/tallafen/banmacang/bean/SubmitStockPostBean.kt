/*
 * Post body in which order_id, inquiry_id and inquiry_list can each be null independently.
 */
package com.tallafen.banmacang.bean

data class SubmitStockPostBean(
    var order_id: String?,
    var inquiry_id: String?,
    var inquiry_list: List<PostGoodsList>?
)
