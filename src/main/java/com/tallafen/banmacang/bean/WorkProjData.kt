/*
 * Holds a WorkProjX list, string counters and a has_next flag.
 */
package com.tallafen.banmacang.bean

data class WorkProjData(
    val list: List<WorkProjX>,
    val max_page: String,
    val page: String,
    val total_num: String,
    val has_next:Boolean
)
