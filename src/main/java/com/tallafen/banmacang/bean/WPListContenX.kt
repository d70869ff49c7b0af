/*
 * One entry in WPListContenData.list, covering a process with cost, duration, timing and unit
 * fields; every value except lead_id_list is a String, so callers must parse numbers and times
 * themselves.
 */
package com.tallafen.banmacang.bean

data class WPListContenX(
    val belong_to: String,
    val cost: String,
    val cost_subtotal: String,
    val ctime: String,
    val get_goods_time: String,
    val instructions: String,
    val lead_id_list: List<WPListContenLeadId>,
    val mtime: String,
    val process_name: String,
    val project_duration: String,
    val project_id: String,
    val project_process_id: String,
    val project_unit: String,
    val project_unit_name: String,
    val project_unit_num: String,
    val relation_project_stage: String,
    val serial_number: String,
    val space_deploy: String,
    val start_time: String,
    val user_id: String
)
