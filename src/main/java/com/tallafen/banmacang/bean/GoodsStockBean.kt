/*
 * Adds a non-null list of GoodsStockData entries to the fields inherited from BaseBean.
 */
package com.tallafen.banmacang.bean

data class GoodsStockBean(
    val data: List<GoodsStockData>
) : BaseBean()
