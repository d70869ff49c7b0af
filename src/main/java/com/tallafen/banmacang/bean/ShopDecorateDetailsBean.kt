package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * 门店装修之服务详情
 */
data class ShopDecorateDetailsBean(
    val data: ShopDecorateDetailsData
) : BaseBean(), Serializable
