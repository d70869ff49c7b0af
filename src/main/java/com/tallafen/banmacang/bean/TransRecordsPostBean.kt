package com.tallafen.banmacang.bean

/**
 * Only search_name may be null; page and size set the paging.
 */
data class TransRecordsPostBean(
    var search_name: String?,//查询名字
    var status: Int,// 转介绍单状态
    var page: Int,//第几页
    var size: Int,//每页数量
    var orgin:Int //加载模式
)
