/*
 * One page of inquiries; page counts arrive as strings, has_next as Boolean.
 */
package com.tallafen.banmacang.bean

data class AskOrderListData(
    val inquiry_list: List<AskOrderListInquiry>,
    val max_page: String,
    val page: String,
    val total_num: String,
    val has_next: Boolean
)
