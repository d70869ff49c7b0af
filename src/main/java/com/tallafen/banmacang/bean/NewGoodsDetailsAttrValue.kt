/*
 * Holds one attribute value of a goods item; every property is a nullable var, so any may be
 * absent or reassigned.
 */
package com.tallafen.banmacang.bean

data class NewGoodsDetailsAttrValue(
		var isSelect: Boolean?,
		var add_price: String?,
		var attr_id: String?,
		var attr_name: String?,
		var attr_remark: String?,
		var attr_style: String?,
		var attr_type: String?,
		var cate_type_value_id: String?,
		var ctime: String?,
		var goods_attr_id: String?,
		var goods_id: String?,
		var img_list: String?,
		var mtime: String?,
		var order_num: String?,
		var remark: String?,
		var status: String?,
		var type_id: String?,
		var unit_name: String?
)
