/*
 * Pairs ProcessListX entries with paging state, but page, max_page and the totals are Strings, not
 * numbers.
 */
package com.tallafen.banmacang.bean

data class ProcessListData(
    var applicable_house: String,
    var cate_relate: String,
    var has_next: Boolean,
    var list: List<ProcessListX>,
    var max_page: String,
    var page: String,
    var total_duration: String,
    var total_num: String
)
