/*
 * Groups a list of company records under one shared name.
 */
package com.tallafen.banmacang.bean

data class CompanyData constructor(
    val name: String,
    val value: List<CompanyValue>
)
