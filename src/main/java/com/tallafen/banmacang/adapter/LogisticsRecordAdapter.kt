/*
 * Renders shipment trace records as a timeline with the newest entry at position 0. That entry
 * gets a location icon and dark text, while later entries get a grey dot and light text. Connector
 * lines are hidden above the first row and below the last.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.LogisticsDetailsTrace
import com.tallafen.banmacang.utils.TimeUtils

class LogisticsRecordAdapter(context: Context) : CommonAdapter<LogisticsDetailsTrace>(context) {
    override fun itemLayoutId(): Int = R.layout.item_logistics_record_layout

    override fun convert(holder: ViewHolder?, t: LogisticsDetailsTrace?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_content, t.AcceptStation)
            // AcceptTime is scaled by 1000 before formatting, so a value of 1700000000 is
            // formatted as 1700000000000 milliseconds.
            holder.setText(R.id.tv_record, TimeUtils.milliseconds2String(t.AcceptTime * 1000, TimeUtils.PAY_ORDER_SDF))
            holder.setImageResource(R.id.iv_now, if (position == 0) R.mipmap.icon_logistics_adress else R.drawable.bc_dcdcdc_oval)
            if (position == 0) {
                holder.setVisible(R.id.view_top_line, false)
                holder.setVisible(R.id.view_bottom_line, true)
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.cl_333333))
            } else {
                // With a single record only the first branch runs, so its bottom line stays
                // visible; with two or more records the last row hides its bottom line and shows
                // its top line.
                if (position == itemCount - 1) {
                    holder.setVisible(R.id.view_bottom_line, false)
                    holder.setVisible(R.id.view_top_line, true)
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.cl_999999))
                } else {
                    holder.setVisible(R.id.view_bottom_line, true)
                    holder.setVisible(R.id.view_top_line, true)
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.cl_999999))
                }
            }
        }
    }

}
