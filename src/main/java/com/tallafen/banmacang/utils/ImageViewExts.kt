/*
 * Adds ImageView shortcuts that load a URL with Glide, with the request bound to the view's
 * lifecycle, optionally applying transforms first. loadCircle and loadCorner center-crop to the
 * view size before rounding, while loadCircleBorder relies on CircleBorderTransform's own circle
 * crop.
 */
package com.tallafen.banmacang.utils

import android.graphics.Color
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ImageView.loadUrl(url: String) {
    Glide.with(this)
            .load(url)
            .into(this)
}
/**
 * 加载居中裁剪的圆形图片
 */
fun ImageView.loadCircle(url: String) {
    Glide.with(this)
            .load(url)
            .transform(CenterCrop(), CircleCrop())
            .into(this)
}
fun ImageView.loadCorner(url: String,corner: Int) {
    Glide.with(this)
            .load(url)
            .transform(CenterCrop(),RoundedCorners(corner))
            .into(this)
}
fun ImageView.loadCircleBorder(url: String,borderWidth: Float = 0f,borderColor: Int = Color.WHITE) {
    Glide.with(this)
            .load(url)
            .transform(CircleBorderTransform(borderWidth, borderColor))
            .into(this)
}
