/*
 * Holds a FllowData payload plus nullable code and error_msg strings, and does not extend
 * BaseBean.
 */
package com.tallafen.banmacang.bean

data class FllowRecordBean(
    val data: FllowData,
    val code: String?,
    val error_msg: String?
)
