/*
 * Holds an assist id, reply text, a completion-time string and reply image strings.
 */
package com.tallafen.banmacang.bean

import java.util.ArrayList

data class AssistFinishBean(
    val assist_id :String,
    val reply_content :String,
    val complete_ts :String,
    val reply_img_list : ArrayList<String>
)
