/*
 * Wraps one AskOrderListData as data on top of BaseBean.
 */
package com.tallafen.banmacang.bean

data class AskOrderListBean(
    val data: AskOrderListData
) : BaseBean()
