/*
 * One goods item's review; remote image URLs stay in img, locally picked photos in localImage, and
 * the score starts at 5.
 */
package com.tallafen.banmacang.bean

data class CommentDetail(
    var img: MutableList<String> = mutableListOf(),
    var comment_id: String = "",
    var content: String = "",
    var goods_id: String = "",
    var goods_img: MutableList<String> = mutableListOf(),
    var goods_name: String = "",
    var goods_score: Float = 5f,
    var localImage: MutableList<PhotoSelectModel> = mutableListOf()
)
