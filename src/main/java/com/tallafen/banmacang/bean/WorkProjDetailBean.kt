package com.tallafen.banmacang.bean

/**
 * 列表详情
 */
data class WorkProjDetailBean(
    val data: WorkProjDetailData
) : BaseBean() {
}
