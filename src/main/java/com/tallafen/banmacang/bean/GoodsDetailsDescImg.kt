/*
 * One description image URL with its height and width, exposed through LargeImageData.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class GoodsDetailsDescImg(
    val img_url: String,
    val height: Int,
    val width: Int
):LargeImageData,Serializable {
    override fun getImageUrl(): String {
       return img_url
    }

    /**
     * LargeImageData takes strings, so the Int sizes are converted here.
     */
    override fun getImageWidth(): String {
        return width.toString()
    }

    override fun getImageHeight(): String {
        return height.toString()
    }

}
