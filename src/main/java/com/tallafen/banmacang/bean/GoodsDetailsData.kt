/*
 * Holds the data for one goods item as immutable properties, with nested attribute, coupon, rule,
 * image, parameter and store objects. Being a data class, it gets equality, hashCode, copy and
 * toString over every constructor property.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Only goods_score, min_order, pack_unit_name, sale_unit_name and store_data are nullable. Java
 * serialization also writes the nested objects and the Any-typed desc and goods_sale_num, so each
 * value they hold must itself be serializable, or writing throws NotSerializableException.
 */
data class GoodsDetailsData(
    val attr_dict: List<GoodsDetailsAttrDict>,
    val coupon_list: List<CouponList>,
    val brand_name: String,
    val delivery_time: Long,
    val desc: Any,
    val desc_img: List<GoodsDetailsDescImg>,
    val desc_txt: String,
    val erection: Int,
    val erection_price: Double,
    val free_shipping: Int,
    val gift_rule: GiftRule,
    val prize_rule: PrizeRule,
    val discount_rule: DiscountRule,
    val discount: String,
    val discount_mark: Int,
    val goods_code: String,
    val goods_id: Long,
    val goods_name: String,
    val goods_sale_num: Any,
    val goods_score: String?,
    val img_list: List<String>,
    val is_gift: Int,
    val is_service: String,
    val is_special: Int,
    val min_order: String?,
    val model: String,
    val pack_unit: String,
    val pack_unit_name: String?,
    val package_price: String,
    val params_dict: List<GoodsDetailsParamsDict>,
    val purchase_price: String,
    val sale_by_package: Int,
    val sale_price: String,
    val rate: String,
    val min_price: String,
    val max_price: String,
    val sale_unit: String,
    val sale_unit_name: String?,
    val shipping_region: String,
    val show_price: String,
    val specification: String,
    val specification_unit: String,
    val store_id: String,
    val store_name: String,
    val store_data: StoreData?,
    val suggest_price: String,
    val total_erection: Double,
    val unit_num: String,
    val prize: String,
    val is_collect:Int,
    val is_living:Int,
    val room_id:String

) : Serializable
