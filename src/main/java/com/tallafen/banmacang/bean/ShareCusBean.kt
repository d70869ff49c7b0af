/*
 * Wraps one ShareCuData page in data; all other fields come from BaseBean.
 */
package com.tallafen.banmacang.bean

data class ShareCusBean(
    val data: ShareCuData
): BaseBean()
