/*
 * Shows refund reasons as a single-choice list. Tapping a row clears the row recorded in
 * itemPosition, marks the tapped row chosen, stores its index and redraws every row. itemPosition
 * starts at 0, so the first tap clears index 0.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.RefundCauseBean

class RefundCauseAdapter(context: Context) : CommonAdapter<RefundCauseBean>(context) {
    var itemPosition: Int = 0

    override fun convert(holder: ViewHolder?, t: RefundCauseBean?, position: Int) {
        holder?.let { h ->
            t?.let {
                h.setImageResource(
                    R.id.iv_item_refund_cause_choose,
                    if (t.isChoose) R.mipmap.icon_oval_yellow_select else R.mipmap.icon_oval_yellow_unselect
                )
                h.setText(R.id.tv_item_refund_cause_title, t.title)
                h.itemView.setOnClickListener {
                    // The listener captures the position from the time this row was bound and uses
                    // it as the new chosen index.
                    dataList[itemPosition].isChoose = false
                    dataList[position].isChoose = true
                    itemPosition = position
                    // A full refresh is needed because both the old and the new row must redraw
                    // their icons.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun itemLayoutId(): Int = R.layout.item_refund_cause_layout
}
