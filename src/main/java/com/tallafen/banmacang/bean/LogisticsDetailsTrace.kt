/*
 * Immutable record of one trace step: station text, Long time and remark.
 */
package com.tallafen.banmacang.bean

data class LogisticsDetailsTrace(
    val AcceptStation: String,
    val AcceptTime: Long,
    val Remark: String
)
