/*
 * Immutable data class holding a single string value, adfasdf.
 */
package com.tallafen.banmacang.bean

data class CustomerDetailsBean(
    val adfasdf: String)
