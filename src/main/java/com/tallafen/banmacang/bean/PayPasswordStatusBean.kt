/*
 * BaseBean subclass whose data field carries the PayPasswordStatusData payload.
 */
package com.tallafen.banmacang.bean

data class PayPasswordStatusBean(
    val data:PayPasswordStatusData
):BaseBean()
