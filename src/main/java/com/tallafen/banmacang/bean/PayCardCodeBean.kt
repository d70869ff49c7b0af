/*
 * Extends BaseBean and carries a single PayCardCodeData payload in its data field.
 */
package com.tallafen.banmacang.bean

data class PayCardCodeBean(
    val data: PayCardCodeData
) : BaseBean()
