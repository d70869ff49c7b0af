/*
 * Extends BaseBean and holds a required, non-null OrderListData in data.
 */
package com.tallafen.banmacang.bean

data class OrderListBean(
    val data: OrderListData,
) : BaseBean()
