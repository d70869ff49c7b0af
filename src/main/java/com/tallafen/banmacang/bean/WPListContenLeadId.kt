/*
 * Element of WPListContenX.lead_id_list; all four fields, even checked, are strings.
 */
package com.tallafen.banmacang.bean

data class WPListContenLeadId(
    val checked: String,
    val process_name: String,
    val project_process_id: String,
    val start_time: String
)
