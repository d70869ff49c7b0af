/*
 * Carries the list of FllowProcessStageResult entries under the single field result.
 */
package com.tallafen.banmacang.bean

data class FllowProcessStageData(
    val result: List<FllowProcessStageResult>
)
