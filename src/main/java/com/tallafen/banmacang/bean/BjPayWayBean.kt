package com.tallafen.banmacang.bean

//支付方式
data class BjPayWayBean(
    var imgRes: Int,
    var name: String,
    var mark: String,
    var isSelect: Boolean
) {
}
