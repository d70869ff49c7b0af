package com.tallafen.banmacang.bean

/**
 * Describe: 公海请求body bean
 */

data class CusSeaPostBean(
    var page: Int,
    var size: Int,
    var origin: Int? = null,
    var status: Int? = null,
    var search_name: String? = null,
    var time_type: String = "0",
    var sort:String = "0",
    var province: String = "0",
    var city: String = "0",
    var district: String = "0",
    var keyword: String? = null,
    var type: Int? = null
)
