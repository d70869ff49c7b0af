/*
 * Result of creating a project: its code, its id and user_name.
 */
package com.tallafen.banmacang.bean

data class CreatProjData(
    val project_code: String,
    val project_id: String,
    val user_name: String
)
