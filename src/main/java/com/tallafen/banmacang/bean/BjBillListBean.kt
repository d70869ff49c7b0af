/*
 * Wraps a BjBillData payload as the data field of a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class BjBillListBean (
    val data: BjBillData
): BaseBean()
