/*
 * Lists staff candidates with an initial badge, name, title and phone. A tap leaves only the
 * tapped entry selected and hands it to the host.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ProjToEngineData
import com.tallafen.banmacang.utils.StringUtil

class ProjToEngineAdapter(context: Context) : CommonAdapter<ProjToEngineData>(context) {

    private  var itemClick:((ProjToEngineData)->Unit)? = null


    fun   itemCallBack(itemClick :((ProjToEngineData)->Unit)? ){
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: ProjToEngineData?, position: Int) {
        if (holder==null || t == null)return

        holder.setText(R.id.tv_img,StringUtil.getHeadText(t.name))
        holder.setText(R.id.tv_name,t.name)
        holder.setText(R.id.tv_position,t.title)
        holder.setText(R.id.tv_client_phone,t.phone)
        holder.setImageResource(R.id.iv_select,
            if (t.isSelect) R.mipmap.icon_check_shadow
            else R.mipmap.icon_unchecked_shadow
        )
        // The title view's flag follows whether title is non-empty.
        holder.setInVisible(R.id.tv_position, t.title.isNotEmpty())

        holder.itemView.setOnClickListener {
            // Clearing every item before marking the tapped one gives single selection, and the
            // full rebind is requested before the host callback runs, so the previous check icon
            // reverts.
            mDatas.forEach { it.isSelect = false }
            t.isSelect = true
            notifyDataSetChanged()
            itemClick?.invoke(t)
        }

    }

    override fun itemLayoutId() = R.layout.item_select_staff
}
