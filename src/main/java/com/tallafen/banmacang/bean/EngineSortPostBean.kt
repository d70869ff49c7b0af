/*
 * Carries a nullable origin and a list of type_group strings.
 */
package com.tallafen.banmacang.bean

/**
 * Both properties are var, so one instance can be refilled before reuse.
 */
data class EngineSortPostBean(
    var origin: Int?,
    var type_group: List<String>
)
