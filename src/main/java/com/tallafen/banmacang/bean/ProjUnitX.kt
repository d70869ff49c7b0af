/*
 * Describes one entry; logo and remark are typed Any, other fields plain strings.
 */
package com.tallafen.banmacang.bean

data class ProjUnitX(
    val create_by: String,
    val ctime: String,
    val logo: Any,
    val mtime: String,
    val remark: Any,
    val status: String,
    val type_group: String,
    val type_id: String,
    val type_name: String
)
