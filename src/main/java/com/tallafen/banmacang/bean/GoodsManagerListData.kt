/*
 * Holds one page of goods-management results; has_next can be null, unlike the other fields.
 */
package com.tallafen.banmacang.bean

data class GoodsManagerListData(
    val has_next: Boolean?,
    val list: MutableList<GoodsManagerListX>,
    val pages: Int,
    val total_num: String
)
