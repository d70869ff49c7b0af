package com.tallafen.banmacang.bean

/**
 * 协助任务
 */

data class AssistTaskBean(
    val code: Int,
    val data: AssistTaskData
)
