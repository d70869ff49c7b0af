/*
 * Response wrapper extending BaseBean whose data field carries one order's review details.
 */
package com.tallafen.banmacang.bean

data class CommentDetailsBean(
    val data: CommentDetailsData
): BaseBean()
