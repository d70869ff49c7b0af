/*
 * Single-field wrapper that exposes one LatestMessage through user_msg.
 */
package com.tallafen.banmacang.bean

data class LatestMessageData(
    val user_msg: LatestMessage
)
