/*
 * Response whose boolean data comes with a string code and error message.
 */
package com.tallafen.banmacang.bean

data class CollectStatusBean(
    val error_msg: String,
    val code: String,
    val data: Boolean
)
