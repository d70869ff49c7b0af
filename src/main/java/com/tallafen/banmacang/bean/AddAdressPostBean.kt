package com.tallafen.banmacang.bean

/**
 * All fields are val; create a new instance to change any value.
 */
data class AddAdressPostBean(
   val address_id:String?,//地址id(传值则为修改数据 不传则新增)
    val customer_id:String?,// 客户id
    val receive_name:String?,// 收货人姓名
    val receive_phone:String?,// 收货人电话
    val province:String?,// 省
    val city:String?,// 市
    val district:String?,// 区
    val address:String?,// 收货地址
    val is_default:Boolean?,//是否默认; true设为默认;false 取消默认
)
