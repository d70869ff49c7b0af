package com.tallafen.banmacang.bean

/**
 * Only name and store_name may be null; price is text, not a number.
 */
data class AllTraceDataX(
    val name: String?,
    val price: String,
    val ctime: Long,        //创建时间
    val img_url: String,    //商品图片
    val log_type: Int,      //日志类型
    val operate: Int,
    val relate_id: String,  //关联id
    val date: String,       //日期
    val seniority: Int,
    val status: Int,        //状态
    val style: String,      //语句样式
    val count: Int,         //数量
    val cate_name: String,  //商品分类
    val template: String,   //语句模板
    val store_name: String?,
)
