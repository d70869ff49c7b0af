/*
 * Holds one mission record: process names, category, duration text and three Long-valued dates.
 */
package com.tallafen.banmacang.bean

data class MissionData(
    val process_name: String,
    val relate_process_name: String,
    val project_duration: String,
    val plan_end_date: Long,
    val plan_start_date: Long,
    val cate_name: String,
    val material_date: Long
)
