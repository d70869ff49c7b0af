/*
 * Carries one assist record: its content, status, assisting user, customer name, phone and
 * address, a list of image strings, and numeric creation and modification times.
 */
package com.tallafen.banmacang.bean

data class AssistDetails(
    val address: String,
    val assist_content: String,
    val assist_user_id: String,
    val assist_name: String,
    val assist_phone: String,
    val ctime: Long,
    val customer_id: String,
    val get_dict: String,
    val id: String,
    val img_list: List<String>,
    val mtime: Int,
    val status: String,
    val customer_name:String,
    val customer_phone:String,
    val customer_address:String

)
