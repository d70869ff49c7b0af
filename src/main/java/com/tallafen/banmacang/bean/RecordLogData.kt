/*
 * Immutable data holder: a Long ctime, several String fields and one list of strings.
 */
package com.tallafen.banmacang.bean

data class RecordLogData(
    val ctime: Long,
    val desc_img: String,
    val follow_context: String,
    val follow_img: List<String>,
    val name: String,
    val project_stage: String
)
