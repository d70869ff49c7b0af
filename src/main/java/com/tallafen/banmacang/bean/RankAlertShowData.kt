/*
 * Pairs an Int id with the non-null rank_list_alert Boolean flag.
 */
package com.tallafen.banmacang.bean

data class RankAlertShowData(
    val id: Int,
    val rank_list_alert: Boolean
)
