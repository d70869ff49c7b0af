/*
 * Response wrapper extending BaseBean whose data holds the goods list for reviewing.
 */
package com.tallafen.banmacang.bean

data class CommentGoodsDetails(
    val data: CommentGoodsData
) :BaseBean()
