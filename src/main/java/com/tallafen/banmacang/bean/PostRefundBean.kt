/*
 * Holds a refund request as mutable properties with defaults, so it can start empty and be filled
 * in before sending.
 */
package com.tallafen.banmacang.bean

data class PostRefundBean (
    var order_id: String = "",
    var refound_type: String = "1",          //退款类型（1仅退款 2退款退货）
    var refound_amount: String = "",
    var refound_reason: String = "",
    var refound_info: String = "",
    var refound_img: MutableList<String> = ArrayList(),              //附图
    var status:String = "1",
    var type:String = "",
    var id:String = ""
)
