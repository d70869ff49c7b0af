package com.tallafen.banmacang.bean

/**
 * type 类型
 * menu_id 菜单类型
 * order_type 订单类型
 *
 */
data class SaleOrderPostBean(
    var order_status:Int?,
    var order_type:Int?,
    var page:Int,
    var size:Int,
    var cooperation:Int?,
    var type:Int?,
    var menu_id:Int?
)
