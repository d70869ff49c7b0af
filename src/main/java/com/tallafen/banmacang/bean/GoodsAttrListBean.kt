package com.tallafen.banmacang.bean

/**
 * One attribute of a goods item and its values.
 */
data class GoodsAttrListBean(
    val name: String? = null,
    val value: List<AttrCateListBean>? = null
) {

    data class AttrCateListBean(
        val goods_attr_id: String? = null,
        val attr_name: String? = null
    )
}
