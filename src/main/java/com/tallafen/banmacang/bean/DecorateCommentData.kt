/*
 * One page of DecorateComment rows, with integer paging counts and a has_next flag.
 */
package com.tallafen.banmacang.bean

data class DecorateCommentData(
    val comment_list: List<DecorateComment>,
    val has_next: Boolean,
    val max_page: Int,
    val page: Int,
    val pagesize: Int,
    val total_num: Int
)
