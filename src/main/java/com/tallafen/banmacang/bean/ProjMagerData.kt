/*
 * Holds one page of ProjMagerX items; page counts are strings, has_next a Boolean.
 */
package com.tallafen.banmacang.bean

data class ProjMagerData(
    val list: List<ProjMagerX>,
    val max_page: String,
    val page: String,
    val total_num: String,
    val has_next: Boolean
)
