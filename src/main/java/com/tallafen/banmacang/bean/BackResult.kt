/*
 * Groups Issue with a StartDate and EndDate, all kept as non-null strings.
 */
package com.tallafen.banmacang.bean

data class BackResult(
    val EndDate: String,
    val Issue: String,
    val StartDate: String)
