/*
 * Holds one process's planned and actual start and end values and its planned and actual
 * durations.
 */
package com.tallafen.banmacang.bean

data class ProcessItemData(
    val plan_end_date: Long,
    val plan_start_date: Long,
    val actual_start_date: Long,
    val actual_end_date: Long,
    val process_name: String,
    val project_duration: Double,
    val actual_duration: Double
)
