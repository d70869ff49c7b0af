/*
 * Adds a required AllTraceData payload to what BaseBean carries.
 */
package com.tallafen.banmacang.bean

/**
 * As a data class, equals and hashCode use only data and ignore inherited BaseBean state.
 */
data class AllTraceBean(
    val data: AllTraceData
):BaseBean()
