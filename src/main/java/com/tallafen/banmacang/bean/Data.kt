/*
 * Holds one page of goods, with a has_next flag and nullable string paging counts.
 */
package com.tallafen.banmacang.bean

data class Data(
    var goods_list: List<Goods>,
    var has_next: Boolean,
    var max_page: String?,
    var page: String?,
    var total_num: String?
)
