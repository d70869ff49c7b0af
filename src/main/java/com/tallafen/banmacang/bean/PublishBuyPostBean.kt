/*
 * Holds a nullable list of goods strings plus nullable order id and order type, all reassignable.
 */
package com.tallafen.banmacang.bean

data class PublishBuyPostBean(
    var goods_list: List<String>?,
    var order_id: String?,
    var order_type: String?
)
