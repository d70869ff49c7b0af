/*
 * Wraps one non-null BjBillDetails value in a single details property.
 */
package com.tallafen.banmacang.bean

data class BjBillDetailsData(
    val details: BjBillDetails,
)
