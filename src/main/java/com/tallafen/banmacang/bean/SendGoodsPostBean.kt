package com.tallafen.banmacang.bean

/**
 * Every field is nullable and mutable, so it can be filled stepwise.
 */
data class SendGoodsPostBean(
    var deliver_time: String?,//快递公司发货时间
    var company_name: String?, //快递公司
    var code: String?, //快递公司简码
    var tracking_num: String?, //快递单号
    var remark: String?,
    var order_id: String?,//订单ID
    var order_goods_id_list: List<String>?,//订单商品ID
    var send_image: List<String>?//发货凭证
)
