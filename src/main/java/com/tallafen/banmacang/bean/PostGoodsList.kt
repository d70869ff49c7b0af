/*
 * Builds a tree of goods entries, since goods_list nests more PostGoodsList items.
 */
package com.tallafen.banmacang.bean

data class PostGoodsList(
    var status: String?,
    var remark: String?,
    var id: String?,
    var type: String?,
    var goods_list: List<PostGoodsList>?
)
