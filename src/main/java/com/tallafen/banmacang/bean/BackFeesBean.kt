/*
 * Wraps one BackFeesData payload as a BaseBean subtype.
 */
package com.tallafen.banmacang.bean

data class BackFeesBean(
    val data: BackFeesData
) : BaseBean()
