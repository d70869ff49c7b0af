/*
 * Holds one page of Scheme results; only has_next and scheme_list are non-null.
 */
package com.tallafen.banmacang.bean

data class ProjectData(
    val show_price: String?,
    val has_next: Boolean,
    val max_page: String?,
    val page: String?,
    val scheme_list: List<Scheme>,
    val total_num: String?
)
