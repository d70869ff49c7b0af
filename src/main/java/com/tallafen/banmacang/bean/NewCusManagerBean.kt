/*
 * Response holder with a required data payload and nullable code and error_msg strings.
 */
package com.tallafen.banmacang.bean

data class NewCusManagerBean(
        val data: NewCusManaData,
        val code: String?,
        val error_msg: String?
)
