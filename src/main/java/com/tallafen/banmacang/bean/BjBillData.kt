/*
 * Carries one page of bill entries, a has_next flag, and string totals.
 */
package com.tallafen.banmacang.bean

data class BjBillData(
    val data_list: List<BjBillList>,
    val has_next: Boolean,
    val total_count: Int,
    val total_expenditure: String,
    val total_income: String
)
