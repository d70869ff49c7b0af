/*
 * Holds a user's name, phone, title and integer user_id, all read-only.
 */
package com.tallafen.banmacang.bean

data class NewStafData(
    val name: String,
    val phone: String,
    val title: String,
    val user_id: Int
)
