package com.tallafen.banmacang.bean

/**
 * -------------------------------------------------
 * @描述： 装修详情
 */
data class DecorateSchemeDetailsBean(
    val data: DecorateSchemeDetailsData
) : BaseBean()
