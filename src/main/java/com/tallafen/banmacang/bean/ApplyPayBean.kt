/*
 * Wraps one ApplyPayData as data, inheriting whatever BaseBean provides.
 */
package com.tallafen.banmacang.bean

data class ApplyPayBean(
    val data: ApplyPayData
): BaseBean()
