package com.tallafen.banmacang.bean

/**
 * 激活认证
 */
data class AuthActivateBean(
    val data: AuthActivateData
): BaseBean()
