/*
 * Non-null card SN and number, matching fields ActivateBankPostBean also carries.
 */
package com.tallafen.banmacang.bean

data class AddBankData(
          val bank_SN: String,
          val bank_num: String,
)
