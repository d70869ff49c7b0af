/*
 * Immutable holder of string fields plus space_name_list; as a data class it gets value equality
 * and copy. total_price and total_duration are strings, so arithmetic needs parsing first.
 */
package com.tallafen.banmacang.bean

data class WorkProjDetailData(
    val applicable_area: String,
    val applicable_house: String,
    val belong_to: String,
    val code: String,
    val ctime: String,
    val mtime: String,
    val process_space: String,
    val project_id: String,
    val project_process_num: String,
    val push_status: String,
    val space_name_list: List<String>,
    val template_name: String,
    val template_type: String,
    val total_duration: String,
    val total_price: String,
    val user_id: String
)
