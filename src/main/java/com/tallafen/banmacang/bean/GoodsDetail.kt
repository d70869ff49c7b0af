/*
 * Holds one goods line of an order, and its overrides feed the BaseOrderGoodsPayBean accessors by
 * turning each nullable field into a non-null value, so callers need no null checks.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class GoodsDetail(
        val discount: String,
        val erection_price: String,
        val free_shipping: String,
        val goods_brand: String,
        val goods_cate: String,
        val goods_code: String,
        val goods_id: String,
        val goods_model: String,
        val goods_name: String?,
        val goods_num: String?,
        val goods_price: String,
        val goods_specification: String,
        val goods_unit_num: String,
        val img_list: List<String>?,
        val old_total_prices: String?,
        val order_goods_id: String,
        val sale_price: String?,
        val total_prices: String?,
        val real_num: String?,
        var attr_name: List<String>?,
) : BaseOrderGoodsPayBean(), Serializable {
    /**
     * A missing name becomes an empty string rather than null.
     */
    override fun getGoodsName(): String {
        return goods_name ?: ""
    }

    override fun getImageList(): List<String> {
        // When img_list is null, each call builds a new empty list, so no list is shared between
        // calls.
        return img_list ?: ArrayList()
    }

    override fun getAttrName(): List<String> {
        return attr_name ?: ArrayList()
    }

    override fun getSaleNum(): String {
        return real_num ?: ""
    }

    override fun getTotalPrice(): String {
        return sale_price ?: ""
    }
}
