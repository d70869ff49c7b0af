/*
 * Holds discount_amount and direct_amount as strings and implements Serializable for Java object
 * serialization.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class GiftRule (
    val  discount_amount:String,
    val direct_amount:String
) : Serializable
