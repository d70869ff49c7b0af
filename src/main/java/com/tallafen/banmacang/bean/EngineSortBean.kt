/*
 * Wraps a list of EngineSortData groups in a type extending BaseBean.
 */
package com.tallafen.banmacang.bean

data class EngineSortBean(
    val data: List<EngineSortData>
) : BaseBean()
