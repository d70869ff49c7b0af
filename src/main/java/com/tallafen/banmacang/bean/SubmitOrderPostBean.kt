/*
 * Post body pairing a nullable order_id with a non-null list of SubmitPostData goods entries.
 */
package com.tallafen.banmacang.bean

data class SubmitOrderPostBean(var order_id: String?, var goods_list: List<SubmitPostData>)
