/*
 * Holds a ServiceDataX list plus has_next, max_page and total_num values.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class ServiceData(
    val data: List<ServiceDataX>,
    val has_next: Boolean,
    val max_page: Int,
    val total_num: Int
) : Serializable
