/*
 * Wraps a list of address entries together with a response code and error message.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Serializable, and its AdsSelectData elements are Serializable too, so the whole object can be
 * serialized.
 */
data class AddressSelectBean(
        val data: List<AdsSelectData>,
        val code: String?,
        val error_msg: String?
) : Serializable
