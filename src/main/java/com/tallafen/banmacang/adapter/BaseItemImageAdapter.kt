/*
 * Shows a list of image URL strings, loading each one with Glide into the row's single image view.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.bumptech.glide.Glide

class BaseItemImageAdapter(context: Context) : CommonAdapter<String>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_base_item_image_layout
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        // A null URL skips the load, so a recycled row keeps whatever image it showed before.
        t?.let {
            holder?.let {
                Glide.with(mContext)
                    .load(t)
                    .into(holder.getView<ImageView>(R.id.iv_base_item_image))
            }
        }
    }
}
