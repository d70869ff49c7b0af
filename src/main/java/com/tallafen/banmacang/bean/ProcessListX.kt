/*
 * Groups a flat set of named values into one record, with every field a String except
 * lead_id_list.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is a non-null var, so values can be reassigned after construction; lead_id_list
 * elements are typed Any, so callers must check their type before use.
 */
data class ProcessListX(
    var associated: String,
    var belong_to: String,
    var cate_relate: String,
    var cost: String,
    var cost_subtotal: String,
    var ctime: String,
    var get_goods_time: String,
    var instructions: String,
    var lead_id_list: List<Any>,
    var mtime: String,
    var process_name: String,
    var project_duration: String,
    var project_id: String,
    var project_process_id: String,
    var project_unit: String,
    var project_unit_id: String,
    var project_unit_num: String,
    var project_unit_name: String,
    var relation_project_stage: String,
    var serial_number: String,
    var space_deploy: String,
    var start_time: String,
    var tool_relate: String,
    var user_id: String
)
