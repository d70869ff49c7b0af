/*
 * Serializable, mutable process record in which every field is nullable, the numbers are Strings,
 * and is_delete can be null.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class ProcessListPostBean(
    var project_process_id: String?,
    var project_unit_num: String?,
    var project_unit: String?,
    var project_duration: String?,
    var cost: String?,
    var is_delete: Boolean?,
    var process_name: String?,
    var project_unit_name: String?
):Serializable
