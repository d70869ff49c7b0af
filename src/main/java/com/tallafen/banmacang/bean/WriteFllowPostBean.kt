/*
 * A mutable record of one follow-up entry, in which every field may be null, including time and
 * the image list.
 */
package com.tallafen.banmacang.bean

data class WriteFllowPostBean(
    var follow_context: String?,
    var project_id: String?,
    var project_process_id: String?,
    var project_stage: String?,
    var project_stage_id: String?,
    var time: Long?,
    var follow_img:List<String>?,
    var name: String?
)
