/*
 * Holds a process outcome: a message, a numeric status and the rejection reason text.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class ProcessData(
    val msg: String,
    val status: Int,
    val reject_reason: String
) : Serializable
