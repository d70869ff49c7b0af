/*
 * Wraps a list of ReceiveWaysData and inherits whatever BaseBean declares.
 */
package com.tallafen.banmacang.bean

data class ReceiveWaysBean(
    val data: List<ReceiveWaysData>
) : BaseBean()
