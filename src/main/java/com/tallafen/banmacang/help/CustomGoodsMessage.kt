/*
 * Carries a custom goods message's fields, defaulting to empty or zero; businessID defaults to
 * "im_custom_goods" and is nullable.
 */
package com.tallafen.banmacang.help

data class CustomGoodsMessage(
    var messageImageUrl: String = "",  //图片地址
    var messageTitle: String = "", //标题
    var messageContent: String = "", //内容
    var messagePrice: String = "", //价格
    var messageId: String = "",
    var messageType: Int = 0,
    var version: Int = 0,
    var businessID: String? = "im_custom_goods"
)
