package com.tallafen.banmacang.bean

/**
 * One page of collected goods.
 */
data class CollectGoodsBean(
    val data: Data? = null
) : BaseBean()
