/*
 * Groups a list of attribute categories under one category name.
 */
package com.tallafen.banmacang.bean

data class GoodsStockGoodsAttrDict(
    val attr_cate_list: List<GoodsStockAttrCate>,
    val attr_cate_name: String
)
