/*
 * Models one store order with its goods, amounts and status held as strings, and serves it through
 * the BaseOrderPayBean getters so callers get a non-null goods list and store name even when those
 * fields are null.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class OrderShop(val amount_of_bonus : String?,
                     val ctime : Long,
                     val create_name : String?,
                     val goods_list : List<OrderGoods>?,
                     val offer_amount : String?,
                     val order_id : String?,
                     val order_status : String?,
                     val red_status : String?,
                     val sale_offer_amount : String?,
                     val store_name : String?,
                     val store_id : String?,
                     val real_price : String?,
                     val refund_button : String?,
                     val commission_amount : String?,
                     val purchaser_name : String) : BaseOrderPayBean(),Serializable {
    /**
     * Returns a fresh empty list when goods_list is null; a List<OrderGoods> fits this return type
     * because Kotlin's List is covariant.
     */
    override fun getGoodsList(): List<BaseOrderGoodsPayBean> {
        return goods_list ?: ArrayList<BaseOrderGoodsPayBean>()
    }
    override fun getStoreName(): String {
        return store_name ?: ""
    }
}
