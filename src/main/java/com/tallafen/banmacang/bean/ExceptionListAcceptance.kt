/*
 * Non-null record whose only mutable field, isSelect, lets selection change in place.
 */
package com.tallafen.banmacang.bean

data class ExceptionListAcceptance(
    val create_by: String,
    val ctime: Long,
    val id: String,
    val name: String,
    val remark: String,
    val type: String,
    val type_id: String,
    var isSelect : Boolean
)
