package com.tallafen.banmacang.bean

//规格商品属性值
data class NewGoodsDetailsValue(
    val add_price: String,
    val attr_id: String,
    val attr_name: String,
    val attr_remark: String,
    val attr_style: String,
    val attr_type: String,
    val cate_type_value_id: String,
    val ctime: Long,
    val goods_attr_id: String,
    val goods_id: String,
    val img_list: String,
    val mtime: Long,
    val order_num: String,
    val remark: String,
    val status: String,
    val type_id: String,
    val unit_name: String
)
