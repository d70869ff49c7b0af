/*
 * Pairs a list of scheme details with a separately stored scheme_num count.
 */
package com.tallafen.banmacang.bean

data class PositionSchemeData(
    val scheme_list: List<DecorateSchemeDetailsData>,
    val scheme_num: Int
)
