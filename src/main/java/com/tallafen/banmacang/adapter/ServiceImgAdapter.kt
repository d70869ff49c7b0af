/*
 * Shows a list of image strings, each loaded by Glide into the row's iv_img; null entries are left
 * unbound.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.bumptech.glide.Glide

class ServiceImgAdapter(context: Context) : CommonAdapter<String>(context) {

    override fun itemLayoutId(): Int = R.layout.item_service_img_list_layout
    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        if (holder != null && t != null) {
            // Glide.with(mContext) ties the request to that context's lifecycle.
            Glide.with(mContext).load(t).into(holder.getView(R.id.iv_img) as ImageView)
        }
    }
}
