/*
 * Names one goods item and lists its image URLs for reviewing.
 */
package com.tallafen.banmacang.bean

data class CommentGoods(
    val goods_id: String,
    val goods_name: String,
    val img_list: MutableList<String>

)
