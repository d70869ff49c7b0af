/*
 * One order's per-item reviews plus delivery, product and service scores, each defaulting to 5.
 */
package com.tallafen.banmacang.bean

data class CommentDetailsData(
    var comment:MutableList<CommentDetail> = mutableListOf(),
    var delivery_score: Float = 5f,
    var product_score: Float = 5f,
    var service_score: Float = 5f,
    var order_id:String = "",
    var store_id:String = ""
)
