/*
 * Shows a list of image address strings, one per item, by loading each string into the item
 * layout's ImageView with Glide.
 */
package com.tallafen.banji.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.bumptech.glide.Glide

/**
 * 退款详情图片适配器
 */
class RefundDetailsImageAdapter(context: Context): CommonAdapter<String>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_refund_details_details_image_layout
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        holder?.let {
            // Nothing is loaded when either the holder or the item string is null.
            t?.let {
                Glide.with(mContext).load(t).into(holder.getView<ImageView>(R.id.iv_refund_details_pic))
            }
        }
    }
}
