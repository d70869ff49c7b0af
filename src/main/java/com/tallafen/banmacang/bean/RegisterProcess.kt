package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * 注册审核进度
 */
data class RegisterProcess(
    val data: ProcessData
) : BaseBean(), Serializable
