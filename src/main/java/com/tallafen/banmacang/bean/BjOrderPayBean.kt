/*
 * Wraps a BjOrderPayData payload as the data field of a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class BjOrderPayBean (
    val data: BjOrderPayData
): BaseBean()
