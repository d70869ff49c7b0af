/*
 * Pairs a non-null CusData with nullable code and error_msg strings, all Serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class CusDetailsBean(
        val data: CusData,
        val code: String?,
        val error_msg: String?
) : Serializable
