/*
 * Groups an optional order_id with a non-null list of ExceptionData entries.
 */
package com.tallafen.banmacang.bean

data class ExceptionPostBean(
    var order_id: String?,
    var goods_list: List<ExceptionData>
)
