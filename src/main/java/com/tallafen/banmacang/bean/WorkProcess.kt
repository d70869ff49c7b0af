/*
 * Holds a project stage with its planned start and end times and its ProcessItemData list.
 */
package com.tallafen.banmacang.bean

data class WorkProcess(
    val plan_end_date: Long,
    val plan_start_date: Long,
    val process_list: List<ProcessItemData>,
    val project_stage: String
)
