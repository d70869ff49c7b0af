/*
 * Named group of goods attribute values; name and the list are both non-null.
 */
package com.tallafen.banmacang.bean

data class NewGoodsDetailsGoodsAttr(
		val name: String,
		val value: List<NewGoodsDetailsValue>
)
