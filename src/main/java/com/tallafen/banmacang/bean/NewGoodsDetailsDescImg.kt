/*
 * Image entry with file size, dimensions and URL, all kept as non-null strings.
 */
package com.tallafen.banmacang.bean

data class NewGoodsDetailsDescImg(
		val FileSize: String,
		val img_height: String,
		val img_url: String,
		val img_width: String
)
