/*
 * Staff entry whose isSelect, unlike its other fields, can be reassigned after construction.
 */
package com.tallafen.banmacang.bean

data class SelectStaffX(
    val id: String,
    var isSelect:Boolean,
    val name: String,
    val phone: String,
    val position: String
)
