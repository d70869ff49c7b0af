/*
 * Pairs a project_stage label with its project_stage_id, both as non-null strings.
 */
package com.tallafen.banmacang.bean

data class FllowProcessStageResult(
    val project_stage: String,
    val project_stage_id: String
)
