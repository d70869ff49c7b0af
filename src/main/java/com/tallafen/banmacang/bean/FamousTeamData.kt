/*
 * Holds one page of artisan details, with a total count and a flag for whether a further page
 * exists.
 */
package com.tallafen.banmacang.bean

data class FamousTeamData(
    val artisan_list: MutableList<Detail>,
    val total_num: Int,
    val has_next: Boolean
)
