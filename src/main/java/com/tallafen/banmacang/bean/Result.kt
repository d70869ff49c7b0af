/*
 * Holds one registration record with its status and ctime; every field is non-null.
 */
package com.tallafen.banmacang.bean

data class Result(
    val address: String,
    val city: String,
    val ctime: String,
    val company_name: String,
    val name: String,
    val phone: String,
    val province: String,
    val receive_code: String,
    val region: String,
    val status: String
)
