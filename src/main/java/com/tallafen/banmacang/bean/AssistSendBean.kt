/*
 * Bundles sponsor and customer ids, numeric assisting-user ids, content, image strings and an
 * expected completion-time string.
 */
package com.tallafen.banmacang.bean

import java.util.ArrayList

data class AssistSendBean(
    val sponsor_user_id : String,
    val customer_user_id : String,
    val assist_user_id_list : ArrayList<Long>,
    val assist_content : String,
    val img_list : ArrayList<String>,
    val except_complete_ts : String
)
