/*
 * Wraps one BJOrderListData page as a BaseBean subtype.
 */
package com.tallafen.banmacang.bean

data class BJOrderListBean(
    val data:BJOrderListData
):BaseBean()
