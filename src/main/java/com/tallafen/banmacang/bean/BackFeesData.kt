/*
 * Holds one page of fee records in result, with paging fields and plan totals, all amounts kept as
 * strings.
 */
package com.tallafen.banmacang.bean

data class BackFeesData(
    val max_page: String,
    val page: String,
    val has_next: Boolean,
    val paid_amount: String,
    val plan_cost: String,
    val plan_status: String,
    val project_all_cost: String,
    val result: List<BackFeesResult>,
    val total_num: String
)
