/*
 * Wraps a single customer_detail value in a Serializable data class.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class CusData(
        val customer_detail: CustomerDetail
) : Serializable
