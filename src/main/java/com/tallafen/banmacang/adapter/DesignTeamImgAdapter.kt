/*
 * Loads each image URL string into the im_i view of a grid cell, with no tap handling.
 * DesignTeamAdapter creates one of these for each member's img_list.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.bumptech.glide.Glide

class DesignTeamImgAdapter(context: Context) : CommonAdapter<String>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_design_team_img_list_layout
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        if (holder == null || t == null) return
        Glide.with(mContext).load(t).into(holder.getView<ImageView>(R.id.im_i))
    }
}
