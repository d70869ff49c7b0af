/*
 * Groups a CurrentData entry, a rule string and a top_list of TopData entries.
 */
package com.tallafen.banmacang.bean

data class RankListData(
    val current: CurrentData,
    val rule: String,
    val top_list: List<TopData>
)
