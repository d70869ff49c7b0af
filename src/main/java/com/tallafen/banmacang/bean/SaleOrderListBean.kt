/*
 * Extends BaseBean, adding one SaleOrderListData page of sale orders as data.
 */
package com.tallafen.banmacang.bean

data class SaleOrderListBean(
    val data: SaleOrderListData
) : BaseBean()
