package com.tallafen.banmacang.bean

/**
 * 开始工程的json
 * */
data class WorkProjPostBean(
    var cost_list: List<WorkProjPostCost>?,
    var process_list: List<ProcessListPostBean>?,
    var project_id: String?,  //项目id
    var construction_project_id: String? //施工的id
)
