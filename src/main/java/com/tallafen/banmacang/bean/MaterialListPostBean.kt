/*
 * Carries the paging, search and filter fields for a material list query.
 */
package com.tallafen.banmacang.bean

/**
 * Only page, size and type are non-null; every other filter may be left null.
 */
data class MaterialListPostBean(
    var page: String,
    var size: String,
    var search: String?,
    var cate_id: String?,
    var price_to: String?,
    var price_from: String?,
    var brand_list: MutableList<String>?,
    var specification_list: MutableList<String>?,
    var label_id: String?,
    var sale_price: String?,
    var origin: String?,
    var level: Int?,
    var type: Int
)
