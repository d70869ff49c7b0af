/*
 * Wraps a GoodsListData payload in data and inherits the members of BaseBean.
 */
package com.tallafen.banmacang.bean

data class GoodsListBean(
    val data: GoodsListData
) : BaseBean()
