package com.tallafen.banmacang.bean

/**
 * 单个工序数据解析
 * */
data class WorkProjProcess(
    val associated: String,
    val belong_to: String,
    val cate_relate: String,
    val cost: String,
    val cost_subtotal: String,
    val ctime: String,
    val get_goods_time: String,
    val instructions: String,
    val lead_id_list: List<Any>,
    val mtime: String,
    val process_name: String,
    val project_duration: String,
    val project_id: String,
    val project_process_id: String,
    val project_unit: String,
    val project_unit_num: String,
    val relation_project_stage: String,
    val serial_number: String,
    val space_deploy: String,
    val start_time: String,
    val tool_relate: String,
    val user_id: String
)
