/*
 * Wraps a single BjBillDetailsData in a data field and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class BjBillDetailsBean(
    val data: BjBillDetailsData
) : BaseBean()
