/*
 * Response wrapper that adds an AddBankData payload to BaseBean's fields.
 */
package com.tallafen.banmacang.bean

data class AddBankBean(
         val data: AddBankData,
): BaseBean()
