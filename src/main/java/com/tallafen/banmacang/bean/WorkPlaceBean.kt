package com.tallafen.banmacang.bean

// 工作台信息
data class WorkPlaceBean(
    val data: WorkPlaceData
) : BaseBean()
