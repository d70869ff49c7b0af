/*
 * Holds one project record: customer contact, manager, region, process code, planned and actual
 * start and end times as Long values, and status strings.
 */
package com.tallafen.banmacang.bean

/**
 * All properties are read-only and non-null, so every value must be supplied when an instance is
 * built.
 */
data class EngineListX(
    val actual_end_date: Long,
    val actual_start_date: Long,
    val belong_to: String,
    val construction_duration: Double,
    val construction_process_code: String,
    val construction_process_id: String,
    val ctime: Long,
    val customer_name: String,
    val customer_phone: String,
    val mtime: Long,
    val plan_end_date: Long,
    val plan_start_date: Long,
    val plan_status: String,
    val project_code: String,
    val project_id: String,
    val project_manager: String,
    val project_manager_name: String,
    val project_name: String,
    val project_region: String,
    val status: String,
    val user_id: String
)
