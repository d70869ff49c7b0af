package com.tallafen.banmacang.bean

/**
 * 任务操作转移接口提交参数
 */
data class TaskOptionPostBean(
    var mission_id:String?,// 任务流程id
    var project_id:String?, // 项目ID
    var project_stage_id:String?, // 分阶段ID
    var construction_process_id:String?,// 施工过程ID
    var worker:String?, // 审核或部署任务人员选择
    var operation_type:Int?,// 操作类型
    var type:Int?,// 类型
    )
