package com.tallafen.banmacang.bean

/**
 * Only isSelect is var; name, phone, title and user_id stay fixed.
 */
data class ProjToEngineData(
    var isSelect: Boolean,//都是是否选中的
    val name: String,
    val phone: String,
    val title: String,
    val user_id: String
)
