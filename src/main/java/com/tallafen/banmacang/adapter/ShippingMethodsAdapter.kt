/*
 * Lists shipping choices, each showing a selected or unselected icon based on isChoose. It keeps
 * one chosen row by clearing the previously tapped row before marking the new one.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.RefundCauseBean

class ShippingMethodsAdapter(context: Context) : CommonAdapter<RefundCauseBean>(context) {
    /**
     * A value of -1 means no row has been tapped yet. It records only taps made here, not isChoose
     * values already set in the data.
     */
    var itemPosition = -1
    override fun itemLayoutId(): Int = R.layout.item_shipping_methods_layout
    override fun convert(holder: ViewHolder?, t: RefundCauseBean?, position: Int) {
        if (holder != null && t != null) {
            holder.setImageResource(
                R.id.iv_item_shipping_methods_choose,
                if ((t.isChoose)) {
                    R.mipmap.icon_oval_yellow_select
                } else {
                    R.mipmap.icon_oval_yellow_unselect
                }
            )
            holder.setText(R.id.tv_item_shipping_methods_title, t.title)
            holder.itemView.setOnClickListener {
                // For example, tapping row 2 and then row 4 clears row 2, marks row 4 and stores
                // 4.
                if (itemPosition > -1) {
                    dataList[itemPosition].isChoose = false
                }
                this.dataList[position].isChoose = true
                this.notifyDataSetChanged()
                itemPosition = position
            }
        }
    }
}
