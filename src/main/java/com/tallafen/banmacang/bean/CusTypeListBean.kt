package com.tallafen.banmacang.bean

/**
 * Describe: 请求返回bean
 */

data class CusTypeListBean(
    val data: List<TypeData>,
    val code: String?,
)
