/*
 * Pairs a process name with its project process id. Neither value may be null.
 */
package com.tallafen.banmacang.bean

data class FllowProcessResult(
    val process_name: String,
    val project_process_id: String
)
