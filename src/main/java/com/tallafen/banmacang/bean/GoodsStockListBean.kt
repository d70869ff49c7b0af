/*
 * Wraps a replaceable list of AskListGoods as the data of a BaseBean.
 */
package com.tallafen.banmacang.bean

data class GoodsStockListBean(
    var data: List<AskListGoods>
):BaseBean()
