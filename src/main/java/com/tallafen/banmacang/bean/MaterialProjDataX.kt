/*
 * Describes one item using plain string fields, string lists for images, and a list of
 * SaleAttrBean entries; each MaterialProjX carries several of these in its data list.
 */
package com.tallafen.banmacang.bean

data class MaterialProjDataX(
    val b_status: String,
    val brand: String,
    val coc_status: String,
    val code: String,
    val desc_img: List<String>,
    val goods_id: String,
    val img_list: List<String>,
    val message: String,
    val model: String,
    val name: String,
    val num: String,
    val pack_num: String,
    val sale_price: String,
    val sale_attr: List<SaleAttrBean>,
    val space: String,
    val specification: String,
    val supplier_status: String,
    val unit_num: String
)
