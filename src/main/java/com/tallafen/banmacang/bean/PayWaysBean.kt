/*
 * BaseBean subclass whose data field holds the PayWaysData wallet lists.
 */
package com.tallafen.banmacang.bean

data class PayWaysBean(
    val data:PayWaysData
):BaseBean()
