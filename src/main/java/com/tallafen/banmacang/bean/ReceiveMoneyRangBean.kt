/*
 * Wraps one non-null ReceiveMoneyRangData in its data field and extends BaseBean.
 */
package com.tallafen.banmacang.bean

data class ReceiveMoneyRangBean(
    val data: ReceiveMoneyRangData
) : BaseBean()
