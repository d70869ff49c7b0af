/*
 * Holds one assist request on a customer, covering sponsor, assisting user, content, images, reply
 * and timestamps, and reports view type 2.
 */
package com.tallafen.banmacang.bean

/**
 * 协同客户 bean
 */
data class AssistCustomer(
    val assist_content: String,
    val assist_user_id: String,
    val complete_ts: Long,
    val ctime: Long,
    val customer_id: String,
    val except_complete_ts: Long,
    val id: String,
    val img_list: List<String>,
    val mtime: Long,
    val reply_content: String,
    val reply_img_list: List<String>,
    val sponsor_user_id: String,
    val status: Int,
    val name: String,
    val sponsor_user_name: String,
    val sponsor_user_phone: String,
    val assist_name:String,
    val assist_phone:String
):BaseCustomerDetailsBean(){
    /**
     * Returns a constant regardless of field values, so every instance reports the same view type.
     */
    override fun getIsViewType(): Int {
        return 2
    }
}
