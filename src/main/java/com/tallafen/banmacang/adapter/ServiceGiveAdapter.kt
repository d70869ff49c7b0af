/*
 * Shows each deliverable's name and count in a row, and skips rows whose holder or item is null.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DeliveryData
import com.rxandroid.frame.mymap.R

class ServiceGiveAdapter(context: Context) : CommonAdapter<DeliveryData>(context) {

    override fun itemLayoutId(): Int = com.tallafen.banmacang.R.layout.item_service_give_list_layout
    override fun convert(holder: ViewHolder?, t: DeliveryData?, position: Int) {
        if (holder != null && t != null) {
            // The view ids come from the imported com.rxandroid.frame.mymap R, while the layout
            // comes from the app's own R.
            holder.setText(R.id.tv_title, t.deliverable_name)
            holder.setText(R.id.tv_num, t.deliverable_num)
        }
    }
}
