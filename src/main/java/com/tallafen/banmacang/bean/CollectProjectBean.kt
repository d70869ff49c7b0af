/*
 * Response carrying ProjectData, an error message and a nullable string code.
 */
package com.tallafen.banmacang.bean

data class CollectProjectBean(
    val data: ProjectData,
    val error_msg: String,
    val code: String?
)
