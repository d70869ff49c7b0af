/*
 * Groups CaseDetailsChildren entries under a space_id and space_name, and is serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class CaseDetailsCaseImg(
        val childrens: List<CaseDetailsChildren>,
        val space_id: String,
        val space_name: String
) : Serializable
