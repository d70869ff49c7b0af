/*
 * Pairs a desc text with a list of image strings, and is serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class CaseDetailsChildren   (
        val desc: String,
        val imgs: List<String>
) : Serializable
