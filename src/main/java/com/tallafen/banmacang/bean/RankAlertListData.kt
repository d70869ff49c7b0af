/*
 * Carries three Long values, rank, score and diff, with value-based equality.
 */
package com.tallafen.banmacang.bean

data class RankAlertListData(
    val rank: Long,
    val score: Long,
    val diff: Long
)
