/*
 * Holds one goods record, with every property a var so each field can be changed in place.
 */
package com.tallafen.banmacang.bean

/**
 * The isSelect and isShow flags are constructor properties, so they count in equals and hashCode,
 * and toggling either changes equality.
 */
data class Goods(
    var isSelect: Boolean,
    var isShow: Boolean,
    var brand_name: String,
    var cate_id: String?,
    var code: String,
    var show_price: String?,
    var desc_image: String,
    var goods_attr_list: List<Any>,
    var goods_id: String?,
    var min_order: String?,
    var model: String,
    var name: String,
    var remark: String,
    var sale_price: String,
    var sale_unit: String?,
    var sale_unit_name: String,
    var specification: String,
    var unit_name: String,
    var unit_num: String?,
    var origin: String?
)
