package com.tallafen.banmacang.bean

/**
 * @param goods_name : 檀木原料
 * @param goods_num : 2
 * @param real_num : 2
 * @param goods_price : 2.2
 * @param img_list : []
 */
data class BjBillGoods(
    val goods_name: String,//	名称
    val goods_num: String,//	确认数量
    val real_num: String,//	商品数量
    val goods_price: String,//	商品单价
    val img_list: List<String>,//	图片
)
