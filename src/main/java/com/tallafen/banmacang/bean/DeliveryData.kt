/*
 * Pairs a deliverable name with its count, which is kept as a String, and is Serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class DeliveryData(
    val deliverable_name: String,
    val deliverable_num: String
) : Serializable
