package com.tallafen.banmacang.bean

/**
 * 创建项目返回数据
 */
data class CreatProjBean(
    val data: CreatProjData
) : BaseBean()
