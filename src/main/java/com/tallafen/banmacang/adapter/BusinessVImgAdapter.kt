/*
 * Vertical counterpart of the horizontal content image list, using its own item layout. It loads
 * each URL with Glide, and with isVideo true it toggles the play icon and bg views and opens
 * VideoActivity on tap.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.VideoActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.bumptech.glide.Glide

class BusinessVImgAdapter(
    context: Context,
    private val isVideo: Boolean? = false,
) : CommonAdapter<String>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_business_card_content_img_list_layout
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        holder ?: return
        t ?: return
        holder.setInVisible(R.id.iv_play, isVideo ?: false)
        holder.setInVisible(R.id.bg, isVideo ?: false)
        Glide.with(mContext).load(t).into(holder.getView(R.id.iv_img) as ImageView)
        holder.itemView.setOnClickListener {
            // A null isVideo counts as false both for the overlay toggles and here, so taps are
            // ignored.
            if (isVideo == true) VideoActivity.intentActivity(mContext, t)
        }
    }
}
