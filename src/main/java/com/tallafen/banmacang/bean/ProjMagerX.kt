package com.tallafen.banmacang.bean

//项目管理  项目列表 内部的项目
data class ProjMagerX(
    val belong_to: String,
    val construction_scheme_cost: String,
    val contact_address: String,
    val contact_search_address: String,
    val create_by: String, // userid
    val ctime: String, // 时间戳
    val customer_id: String,// 客户id
    val customer_name: String, // 客户名称
    val customer_phone: String, // 客户电话
    val has_construction: String,
    val has_scheme: String,
    val material_cost: String,
    val mtime: String,
    val project_address: String,
    val project_code: String,
    val project_id: String,
    val project_name: String,
    val project_region: List<String>,
    val project_search_address: String,
    val relate_construction: String,
    val relate_order: Any,
    var status: String,
    val user_name: String
)
