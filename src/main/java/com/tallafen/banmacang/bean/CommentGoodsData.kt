/*
 * Wraps the list of goods items that a review screen can show.
 */
package com.tallafen.banmacang.bean

data class CommentGoodsData(
    val goods_details: MutableList<CommentGoods>
)
