/*
 * Shows description images stretched to the screen width, giving each ImageView a height that
 * keeps the image's aspect ratio before Glide loads the URL into it.
 */
package com.tallafen.banmacang.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.NewGoodsDetailsDescImg
import com.tallafen.banmacang.utils.DisplayUtils
import com.bumptech.glide.Glide

class WrapImgAdapter(context: Context?) : CommonAdapter<NewGoodsDetailsDescImg>(context) {
    private val screenWidth: Int

    override fun convert(holder: ViewHolder?, t: NewGoodsDetailsDescImg?, position: Int) {
        // A size string that is not numeric makes parseInt throw NumberFormatException.
        val height = Integer.parseInt(t?.img_height ?: "0")
        val width = Integer.parseInt(t?.img_width ?: "0")
        // For a 1080-pixel screen and a 750×1000 image the height is 1080 * 1000 / 750 = 1440; a
        // width of 0, including a missing one, falls back to WRAP_CONTENT.
        val imgHeight = if (width != 0) screenWidth * height / width else ViewGroup.LayoutParams.WRAP_CONTENT
        // The cast needs the image's parent to be a LinearLayout.
        val layoutParams = holder?.getView<ImageView>(R.id.iv_img)?.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = imgHeight
        holder?.getView<ImageView>(R.id.iv_img)?.let { img ->
            Glide.with(mContext).load(t?.img_url).into(img)
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_wrap_img_layout
    }

    init {
        // The context must be an Activity; the width is read once here and reused for every row.
        screenWidth = DisplayUtils.getScreenWidthPixels(context as Activity)
    }
}
