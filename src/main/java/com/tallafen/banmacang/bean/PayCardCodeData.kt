/*
 * Payload holding one string field, sadfd, nested inside PayCardCodeBean.
 */
package com.tallafen.banmacang.bean

data class PayCardCodeData(
    val sadfd:String
)
