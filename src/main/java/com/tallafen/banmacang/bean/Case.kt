/*
 * Groups Detail entries under tab_name; total_num is stored separately, not computed from details.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class Case(
        val details: List<Detail>,
        val tab_name: String,
        val total_num: Int
) : Serializable
