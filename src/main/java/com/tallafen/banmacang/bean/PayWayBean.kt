/*
 * Mutable entry holding an Int imgRes, a title and an isSelect flag.
 */
package com.tallafen.banmacang.bean

data class PayWayBean(
    var imgRes: Int,
    var title: String,
    var isSelect: Boolean
)
