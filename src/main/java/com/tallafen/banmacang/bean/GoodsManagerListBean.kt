package com.tallafen.banmacang.bean

/**
 * 商品管理
 */
data class GoodsManagerListBean(
    val data: GoodsManagerListData
) : BaseBean()
