package com.tallafen.banmacang.bean

/**
 * Nested plan, scheme, team and material sections are nullable, so callers must handle a project
 * without them. Both region lists hold province, city and district.
 */
data class ProjectDetailData(
    val project_id: String,
    val project_name: String,//项目名称
    val project_code: String,//项目编号
    val ctime: Long,//项目创建时间
    val customer_name: String,//客户
    val project_region: List<String>,//项目地点(省市区)
    val customer_phone: String,//客户联系方式
    val user_name: String,//责任人
    val relate_construction: String,//是否关联
    val project_address: String,//项目地点(详细地址)
    val contact_region: List<String>,//联系地点省市区
    val contact_address: String,//联系地点详细地址
    val has_construction: String,//是否关联施工方案计划
    val has_scheme: String,//是否关联施工方案
    val charge_plan: ChargePlan?,//收费计划
    val construction_plan: ConstructionPlan?,//施工概要
    val construction_program: ConstructionProgram?,//施工方案_实际施工进度
    val construction_scheme: ConstructionScheme?,//施工方案
    val project_team: ProjectTeam?,//项目团队
    val material_program: MaterialProgram?//材料需求
)
