/*
 * Groups one project's customer, address, team and plan details into a single immutable value,
 * nesting the construction program, material program, construction plan and team types.
 */
package com.tallafen.banmacang.bean

/**
 * Cost, codes, ids and times are all kept as String, while charge_plan, construction_scheme and
 * relate_order are typed Any, so readers must cast their contents before use.
 */
data class ProjDetailData(
    val belong_to: String,
    val charge_plan: List<Any>,
    val construction_plan: List<ProjDetailConstructionPlan>,
    val construction_program: ProjDetailConstructionProgram,
    val construction_scheme: List<Any>,
    val construction_scheme_cost: String,
    val contact_address: String,
    val contact_region: List<String>,
    val contact_search_address: String,
    val create_by: String,
    val ctime: String,
    val customer_id: String,
    val customer_name: String,
    val customer_phone: String,
    val has_construction: String,
    val has_scheme: String,
    val material_program: ProjDetailMaterialProgram,
    val mtime: String,
    val project_address: String,
    val project_code: String,
    val project_id: String,
    val project_name: String,
    val project_region: List<String>,
    val project_search_address: String,
    val project_team: List<ProjDetailProjectTeam>,
    val relate_construction: String,
    val relate_order: Any,
    val status: String,
    val user_name: String
)
