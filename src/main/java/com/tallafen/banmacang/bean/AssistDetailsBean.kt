/*
 * Wraps one AssistDetails payload together with an integer response code.
 */
package com.tallafen.banmacang.bean

data class AssistDetailsBean(
    val code: Int,
    val data: AssistDetails
)
