package com.tallafen.banmacang.bean

/**
 * Describe: 请求body bean
 */

data class CusStaffPostBean(
    var page: Int,
    var size: Int,
    var origin: Int?,
    var status: Int?,
    var search_name: String?,
)
