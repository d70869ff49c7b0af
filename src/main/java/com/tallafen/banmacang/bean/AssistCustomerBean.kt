package com.tallafen.banmacang.bean

/**
 * 协同客户
 */
data class AssistCustomerBean(
    val code: Int,
    val data: AssistCustomerData
)
