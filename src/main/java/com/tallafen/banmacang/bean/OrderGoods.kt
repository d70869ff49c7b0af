/*
 * Describes one ordered goods line and adapts it to BaseOrderGoodsPayBean, turning null fields
 * into empty strings or lists so callers never get null. It is Serializable through java.io.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class OrderGoods(
    val amount_of_bonus: String,//": "3",
    val ctime: String,//": "12-02 09:52",
    val entry_price: String,
    val goods_discount: String?,//": "10",
    val goods_image: List<String>?,
    val attr_name: List<String>?, ///属性
    val goods_name: String?,//": "水果套餐-生活助手",
    val goods_num: String?, ///下单数
    val goods_price: String,//": "100.00",
    val sale_price: String?,//": "90.00"
    val real_num: String?// 实下单
) : BaseOrderGoodsPayBean(), Serializable {
    override fun getGoodsName(): String = goods_name ?: ""
    override fun getImageList(): List<String> = goods_image ?: ArrayList()
    override fun getAttrName(): List<String> = attr_name ?: ArrayList()
    /**
     * The sale number comes from real_num, not goods_num.
     */
    override fun getSaleNum(): String = real_num ?: ""
    /**
     * Total price reads sale_price, not goods_price.
     */
    override fun getTotalPrice(): String = sale_price ?: ""
}
