package com.tallafen.banmacang.bean

/**
 * 其他费用
 * */
data class WorkProjPostCost(
    var charge_item: String?,
    var charge_item_num: String?,
    var unit_type: String?
)
