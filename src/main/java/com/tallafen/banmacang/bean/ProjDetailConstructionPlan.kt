/*
 * Holds a duration and plan start and end dates, all as read-only strings.
 */
package com.tallafen.banmacang.bean

data class ProjDetailConstructionPlan(
    val construction_duration: String,
    val plan_end_date: String,
    val plan_start_date: String
)
