/*
 * Holds three nullable fields, so any may be null and readers must check.
 */
package com.tallafen.banmacang.bean

data class Trace(
    val AcceptStation: String?,
    val AcceptTime: Long?,
    val Remark: String?
)
