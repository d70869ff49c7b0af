/*
 * Carries a plan's date range, duration and process id, plus its PlanData list.
 */
package com.tallafen.banmacang.bean

data class WorkPlanData(
    val construction_duration: String,
    val plan_end_date: Long,
    val plan_start_date: Long,
    val construction_process_id: String,
    val plan_list: List<PlanData>
)
