/*
 * Holds one rule record: bill and group types, timestamps, and online and offline percentages.
 */
package com.tallafen.banmacang.bean

data class RuleData(
    val bill_type: String,
    val ctime: Long,
    val get_dict: String,
    val group_type: String,
    val id: Long,
    val mtime: Long,
    val offline_percentage: Long,
    val online_percentage: Long,
    val to_dict: Any
)
