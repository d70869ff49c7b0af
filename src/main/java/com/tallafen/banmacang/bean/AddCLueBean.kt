package com.tallafen.banmacang.bean

/**
 * Every field is a non-null String, even room counts, area and budget, so numbers are held as text
 * and each value must be supplied.
 */
data class AddCLueBean(
    val name: String, //客户名称
    val gender: String, //性别
    val phone: String, //电话
    val province: String,//省
    val city: String,//市
    val district: String,//区
    val address: String,//详细地址
    val housing_estate: String,//小区
    val house_structure: String,//户型
    val bedroom: String,//卧室数
    val living_room: String,//厅室数
    val kitchen: String,//厨房数
    val toilet: String,//卫生间数
    val area: String,//面积
    val budget_high: String,//预算
    val budget_low: String,//预算
    val demand: String,//需求
    val function: String,//功能
    val designer: String,//设计师
    val decoration_time: String,//装修时间
    val measuring_room_time: String,//量房时间
    val customer_from: String //客户来源
)
