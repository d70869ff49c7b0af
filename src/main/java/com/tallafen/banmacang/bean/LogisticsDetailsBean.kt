/*
 * Standalone envelope, not a BaseBean, holding an Int code and a required LogisticsDetailsData.
 */
package com.tallafen.banmacang.bean

data class LogisticsDetailsBean(
    val code: Int,
    val data: LogisticsDetailsData
)
