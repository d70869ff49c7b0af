/*
 * Response wrapper pairing an integer code with a paged OperationRecordData payload.
 */
package com.tallafen.banmacang.bean

data class OperationRecordBean(
    val code: Int,
    val data: OperationRecordData
)
