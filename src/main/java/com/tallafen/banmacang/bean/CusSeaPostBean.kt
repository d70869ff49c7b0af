package com.tallafen.banmacang.bean

/**
 * Describe: 公海请求body bean
 */

data class CusSeaPostBean(
    var page: Int,
    var size: Int,
    var origin: Int?,
    var status: Int?,
    var search_name: String?,
    var time_type: String = "0",
    var sort:String = "0",
    var province: String = "0",
    var city: String = "0",
    var district: String = "0"
)
