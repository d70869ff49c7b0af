/*
 * Groups a list of RecordLogData entries under one non-null project stage name.
 */
package com.tallafen.banmacang.bean

data class FllowDetailData(
    val project_stage_name: String,
    val record_log: MutableList<RecordLogData>,
    )
