package com.tallafen.banmacang.bean

/**
 *  项目列表
 */
data class WorkProjBean(
    val data: WorkProjData
) : BaseBean() {
}
