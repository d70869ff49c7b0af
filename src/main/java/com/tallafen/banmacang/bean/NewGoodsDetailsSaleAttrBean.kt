/*
 * Sale attribute group pairing a name and is_price string with its NewGoodsDetailsAttrValue
 * entries.
 */
package com.tallafen.banmacang.bean

data class NewGoodsDetailsSaleAttrBean(
		val is_price: String,
		val name: String,
		val value: List<NewGoodsDetailsAttrValue>
)
