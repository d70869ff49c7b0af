/*
 * Binds service provider items into a second row layout that shows a booked count instead of years
 * and price. As in the other service adapter, a server type decides whether the position image and
 * name are shown. Here it is a public property, read on each bind. Taps go to one callback, with
 * code 0 for the call button and 1 for the row.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ServiceDataX
import com.bumptech.glide.Glide

class DecorateServiceListAdapter(context: Context) :
    CommonAdapter<ServiceDataX>(context) {

    private var itemClick: ((Int, ServiceDataX?) -> Unit)? = null

    fun itemCallBack(
        itemClick: ((Int, ServiceDataX?) -> Unit)?
    ) {
        this.itemClick = itemClick
    }

    var serverType = 1

    override fun convert(holder: ViewHolder?, t: ServiceDataX?, position: Int) {
        if (holder == null || t == null) return
        // Only the first image of each list is used. A null or empty list loads nothing.
        t.head_img?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(mContext)
                .load(it[0])
                .into(holder.getView(R.id.imageView) as ImageView)
        }
        t.position_img?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(mContext)
                .load(it[0])
                .into(holder.getView(R.id.iv_user) as ImageView)
        }
        holder.setText(R.id.title, t.server_name)
        // An order_num of 3 gives "已预约3件".
        holder.setText(R.id.tv_content, "已预约" + t.order_num + "件")
        holder.setText(R.id.tv_user, t.position_name)
        holder.setVisible(R.id.iv_user, serverType != 1)
        holder.setVisible(R.id.tv_user, serverType != 1)
        // The flag is true only when the category name is not blank and the type is 1.
        holder.setInVisible(R.id.money_label, !t.cate_name.isNullOrBlank() && serverType == 1)
        holder.setText(R.id.money_label, t.cate_name)
        holder.setOnClickListener(R.id.tv_callPhone) {
            itemClick?.invoke(0, t)
        }
        holder.itemView.setOnClickListener {
            itemClick?.invoke(1, t)
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_decorate_service_layout
    }

}
