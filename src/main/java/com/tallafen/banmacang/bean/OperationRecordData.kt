/*
 * One page of OperationRecord logs plus page, total_count and total_page counters.
 */
package com.tallafen.banmacang.bean

data class OperationRecordData(
    val button_list: List<Any>,
    val customer_log_list: List<OperationRecord>,
    val page: Int,
    val total_count: Int,
    val total_page: Int
)
