/*
 * Service summary row in which server_price is the only nullable field, so callers must handle a
 * missing price.
 */
package com.tallafen.banmacang.bean

data class ServerList(
    val server_id: String,
    val head_img: String,
    val server_name: String,
    val server_price: String?,//底部价格
    val cate_name: String,
    val advance_payment: Int //1定制商品  2是否需要定金
)
