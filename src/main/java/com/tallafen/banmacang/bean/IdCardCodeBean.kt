/*
 * Wraps a single IdCardCode as the data of a BaseBean.
 */
package com.tallafen.banmacang.bean

data class IdCardCodeBean(
    val data: IdCardCode
) : BaseBean()
