/*
 * Holds a title and an Int type; only isChoose can change after construction.
 */
package com.tallafen.banmacang.bean

data class RefundCauseBean(
    val title: String,
    var isChoose: Boolean,
    val titleType: Int
)
