package com.tallafen.banmacang.bean

/**
 * 商品属性,如品牌,型号什么的
 */
data class GoodsAttrbean(
        var title: String?,
        var content:String?,
)
