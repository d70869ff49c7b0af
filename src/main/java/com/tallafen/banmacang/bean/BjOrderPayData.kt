/*
 * Holds a single BjOrderPayDetails value, reached as data.details from BjOrderPayBean.
 */
package com.tallafen.banmacang.bean

data class BjOrderPayData(
    val details: BjOrderPayDetails
)
