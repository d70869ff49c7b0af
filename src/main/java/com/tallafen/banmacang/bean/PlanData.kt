/*
 * Groups a project's name, stage, worker, duration and planned start and end dates as Long values
 * with a mutable mission list.
 */
package com.tallafen.banmacang.bean

data class PlanData(
    val mission_id: Int?,
    val project_id: Int?,

    val mission_list: MutableList<MissionData>,
    val project_duration: String,
    val project_name: String,
    val worker_name: String,
    val worker_phone: String,
    val plan_end_date: Long,
    val plan_start_date: Long,
    val project_stage: String,
    val project_stage_id: Int?

)
