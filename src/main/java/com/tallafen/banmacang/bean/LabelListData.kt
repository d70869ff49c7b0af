/*
 * Label entry whose isSelect flag is the only field that can change after construction.
 */
package com.tallafen.banmacang.bean

data class LabelListData(
    val id: String,
    var isSelect: Boolean,
    val name: String
)
