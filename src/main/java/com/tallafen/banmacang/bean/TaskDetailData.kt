/*
 * Holds the details of one task in an immutable Kotlin data class with no logic of its own, so
 * equality, hashing, toString and copy all come from its constructor properties.
 */
package com.tallafen.banmacang.bean

/**
 * Every property is a non-null val; times are Long and durations Double, while mission_status is
 * typed Any, so callers must check its runtime type before using it. A changed value needs copy,
 * since no property can be reassigned.
 */
data class TaskDetailData(
    val actual_end_date: Long,//实际结束时间
    val actual_project_duration: Double,//实际时长
    val actual_start_date: Long,//实际开始时间
    val before_process: String,//前置工序
    val belong_to: String,//属于标准工序
    val cate_relate: String,//关联材料
    val construction_process_id: Int,
    val cost: String,//成本
    val cost_subtotal: String,
    val ctime: Long,
    val description: String,//描述
    val get_goods_time: Long,//领取物品时间
    val instructions: String,//施工须知
    val lead_id_list: String,//记录关联的清单id
    val mission_id: String,//任务id
    val mission_name: String,//任务名称
    val mission_num: String,//任务编号
    val mission_status: Any,//任务状态
    val mtime: Long,
    val plan_end_date: Long,//计划结束时间
    val plan_start_date: Long,//计划开始时间
    val process_name: String,//工序
    val project_duration: Double,//项目时长
    val project_id: Int,
    val project_name:String,
    val project_process_id: String,
    val project_region: String,
    val project_stage: String,
    val project_stage_id: Int,
    val project_unit: String,
    val project_unit_num: String,
    val relation_project_stage: String,
    val serial_number: Int,
    val space_deploy: String,
    val start_time: Double,
    val status: Int,
    val tool_relate: String,//关联工具
    val type: Int,
    val user_id: String,
    val worker: String,
    val worker_name: String//工人
)
