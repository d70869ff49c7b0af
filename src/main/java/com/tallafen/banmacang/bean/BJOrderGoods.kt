/*
 * Holds one goods line of an order and adapts it to BaseOrderGoodsPayBean, whose getters turn each
 * null field into an empty string or empty list so callers never see null.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class BJOrderGoods(
    val amount_of_bonus: String,
    val ctime: String,
    val entry_price: String,
    val goods_discount: String?,
    val goods_image: List<String>?,
    val attr_name: List<String>?,
    val goods_name: String?,
    val goods_num: String?,
    val goods_price: String,
    val sale_price: String?,
    val real_num: String?
): BaseOrderGoodsPayBean(),Serializable{
    override fun getGoodsName(): String {
        return goods_name ?: ""
    }

    override fun getImageList(): List<String> {
        return goods_image ?: ArrayList()
    }

    override fun getAttrName(): List<String> {
        return attr_name ?: ArrayList()
    }

    /**
     * The count reported is real_num, not goods_num.
     */
    override fun getSaleNum(): String {
        return real_num ?: ""
    }

    /**
     * The total reported is sale_price, not goods_price.
     */
    override fun getTotalPrice(): String {
        return sale_price ?: ""
    }
}
