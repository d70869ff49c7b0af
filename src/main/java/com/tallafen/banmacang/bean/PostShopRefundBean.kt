/*
 * Carries a store's reply to a refund, with a return address, a refusal reason, images and a
 * status.
 */
package com.tallafen.banmacang.bean

data class PostShopRefundBean(
    var order_id: String = "",
    var id: String = "",
    var return_goods_address: String = "",
    var store_refuse_reason: String = "",
    var store_refuse_img: MutableList<String> = ArrayList(),
    var status: String = ""
)
