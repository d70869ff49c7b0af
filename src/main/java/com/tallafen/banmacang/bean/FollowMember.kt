/*
 * Pairs a nullable type_id with a nullable type_name, so either may be absent.
 */
package com.tallafen.banmacang.bean

data class FollowMember(
    val type_id: String?,
    val type_name: String?
)
