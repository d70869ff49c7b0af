/*
 * Holds one work project template as an immutable value, nesting its WorkProjProcess entries and a
 * list of applicable house ints.
 */
package com.tallafen.banmacang.bean

/**
 * Every other field is a String, even total_price and total_duration, so callers must parse them;
 * equals and copy cover all seventeen fields.
 */
data class WorkProjX(
    val applicable_area: String,
    val applicable_house: List<Int>,
    val belong_to: String,
    val cate_relate: String,
    val code: String,
    val ctime: String,
    val mtime: String,
    val process_list: List<WorkProjProcess>,
    val process_space: String,
    val construction_project_id: String,
    val project_process_num: String,
    val push_status: String,
    val template_name: String,
    val template_type: String,
    val total_duration: String,
    val total_price: String,
    val user_id: String
)
