/*
 * Plans one construction process with its duration, status, and Long start and end dates.
 */
package com.tallafen.banmacang.bean

data class ConstructionPlan constructor(
    val construction_duration: Double,
    val construction_process_id: Int,
    val plan_end_date: Long,
    val plan_start_date: Long,
    val plan_status: Int
)
