/*
 * Binds store service rows: Glide loads each item's img_url into iv_img and server_name fills
 * tv_service, with no click handling.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.StoreServerData
import com.bumptech.glide.Glide

class BusinessServiceAdapter(context: Context) : CommonAdapter<StoreServerData>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_business_service_list_layout
    }

    override fun convert(holder: ViewHolder?, t: StoreServerData?, position: Int) {
        holder ?: return
        t ?: return
        // The load is issued on every bind, so a recycled row gets the image for its current item.
        Glide.with(mContext).load(t.img_url).into(holder.getView(R.id.iv_img) as ImageView)
        holder.setText(R.id.tv_service, t.server_name)
    }
}
