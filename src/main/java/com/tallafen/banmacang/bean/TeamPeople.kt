/*
 * Holds one team member's details with a mutable selection flag.
 */
package com.tallafen.banmacang.bean

data class TeamPeople(
    var isSelect: Boolean,
    val name: String,
    val phone: String,
    val title: String,
    val user_id: String
)
