/*
 * Loads each image URL string into iv_designer_main, with no tap handling. It is the same as
 * DesignTeamImgAdapter apart from the layout and the view id.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.bumptech.glide.Glide

class DesignerMainImageAdapter(context: Context) : CommonAdapter<String>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_designer_mian_image_layout
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        if (holder == null || t == null) return
        // Glide.with(mContext) ties the image request to the adapter's context.
        Glide.with(mContext).load(t).into(holder.getView<ImageView>(R.id.iv_designer_main))
    }
}
