/*
 * Holds one task record as an immutable data class whose fields are all non-null, so equals,
 * hashCode, toString and copy are built from every field listed.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java object serialization, and every
 * property type here (String, Long, Double, Int) is itself serializable.
 */
data class MyTaskX(
    val actual_end_date: Long,
    val actual_project_duration: Double,
    val actual_start_date: Long,
    val belong_to: String,
    val construction_process_id: String,
    val ctime: Long,
    val description: String,
    val mission_id: String,
    val mission_name: String,
    val mission_num: String,
    val mtime: Long,
    val plan_end_date: Long,
    val plan_start_date: Long,
    val process_name: String,
    val project_duration:Double,
    val project_id: String,
    val project_name: String,
    val project_process_id: String,
    val project_region: String,
    val project_stage: String,
    val project_stage_id: String,
    val status: Int,
    val type: Int,
    val user_id: String,
    val worker: String,
    val worker_name: String
):Serializable
