/*
 * Wraps one SelectStaffData as data and extends BaseBean, so it can be used wherever a BaseBean is
 * expected.
 */
package com.tallafen.banmacang.bean

data class SelectStaffBean(
    val data: SelectStaffData
):BaseBean()
