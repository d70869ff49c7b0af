/*
 * Every property is a nullable var, so callers must pass all seven (possibly null) and may
 * reassign them later.
 */
package com.tallafen.banmacang.bean

data class CusPostBean(
        var customer_id: String?,
        var page: Int?,
        var size: Int?,
        var sort: String?,
        var group: String?,
        var content: String?,
        var role: String?

)
