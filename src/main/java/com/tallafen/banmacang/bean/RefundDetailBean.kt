/*
 * Wraps a single RefundDetailData in data while extending BaseBean.
 */
package com.tallafen.banmacang.bean

data class RefundDetailBean(
    val data: RefundDetailData
) : BaseBean()
