/*
 * Immutable record whose fields are all Strings except tag_list, including seniority and
 * service_num.
 */
package com.tallafen.banmacang.bean

data class FamousTeamArtisan(
    val avatar: String,
    val position_id: String,
    val position_name: String,
    val store_id: String,
    val seniority: String,
    val service_num: String,
    val tag_list: List<String>,
    val user_id: String
)
