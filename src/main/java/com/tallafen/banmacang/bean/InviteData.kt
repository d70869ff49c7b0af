/*
 * Holds an invitation code, a count kept as a String, and a list of Result items.
 */
package com.tallafen.banmacang.bean

data class InviteData(
    val invitation_code: String,
    val num: String,
    val result: List<Result>
)
