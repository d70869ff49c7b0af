/*
 * Holds one shop's order and adapts it to BaseOrderPayBean, whose getters replace a null goods
 * list or store name with an empty list or string.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class BJOrderShop(
    val amount_of_bonus: String?,
    val ctime: Long,
    val create_name: String?,
    val goods_list: List<BJOrderGoods>?,
    val offer_amount: String?,
    val order_id: String?,
    val order_status: String?,
    val red_status: String?,
    val sale_offer_amount: String?,
    val store_name: String?,
    val store_id: String?,
    val real_price: String?,
    val refund_button: String?
) : BaseOrderPayBean(), Serializable {
    /**
     * Each BJOrderGoods is itself a BaseOrderGoodsPayBean, so the list is returned as is.
     */
    override fun getGoodsList(): List<BaseOrderGoodsPayBean> {
        return goods_list ?: ArrayList()
    }

    override fun getStoreName(): String {
        return store_name ?: ""
    }
}
