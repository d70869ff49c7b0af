package com.tallafen.banmacang.bean

/**
 *商品评论
 */
data class DecorateCommentBean(
    val data: DecorateCommentData
) :BaseBean()
