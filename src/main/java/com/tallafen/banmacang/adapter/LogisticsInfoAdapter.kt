/*
 * Draws a vertical tracking timeline from trace entries. The row at position 0 gets a distinct
 * icon and darker text, while later rows get a dot and faded text. Connector lines are hidden
 * above the first row and below the last, so the line starts and stops at the ends of the list.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Trace
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

class LogisticsInfoAdapter(context: Context) : CommonAdapter<Trace>(context) {
    override fun itemLayoutId(): Int = R.layout.item_logistics_info_layout

    override fun convert(holder: ViewHolder?, t: Trace?, position: Int) {
        if (holder != null && t != null) {
            holder.setImageResource(R.id.iv_now, if (position == 0) R.mipmap.ic_logistics_info else R.mipmap.ic_logistics_dot)
            // The title is hidden when Remark is blank, and its text falls back to an empty string
            // when Remark is null.
            holder.setVisible(R.id.tv_logistics_title, !StringUtil.isBlank(t.Remark))
            holder.setText(R.id.tv_logistics_title, t.Remark ?: "")
            holder.setText(R.id.tv_logistics_address, t.AcceptStation)
            // AcceptTime is passed as is, without the ×1000 scaling the other adapters apply, and
            // a null value falls back to 0.
            holder.setText(R.id.tv_logistics_time, TimeUtils.milliseconds2String(t.AcceptTime
                    ?: 0, TimeUtils.OVAL_MDHM))
            // With three traces, position 0 hides only its top line, position 1 shows both lines
            // and position 2 hides only its bottom line. A single trace takes this first branch,
            // so its bottom line stays visible.
            if (position == 0) {
                holder.setVisible(R.id.view_logistics_top_line, false)
                holder.setVisible(R.id.view_logistics_bottom_line, true)
                holder.setTextColor(R.id.tv_logistics_title, ContextCompat.getColor(mContext, R.color.a85_D9000000))
                holder.setTextColor(R.id.tv_logistics_address, ContextCompat.getColor(mContext, R.color.a85_D9000000))
                holder.setTextColor(R.id.tv_logistics_time, ContextCompat.getColor(mContext, R.color.a50_80000000))
            } else {
                // Every branch sets both lines and all three text colors, because recycled rows
                // would otherwise keep the previous row's state.
                if (position == itemCount - 1) {
                    holder.setVisible(R.id.view_logistics_bottom_line, false)
                    holder.setVisible(R.id.view_logistics_top_line, true)
                    holder.setTextColor(R.id.tv_logistics_title, ContextCompat.getColor(mContext, R.color.a25_40000000))
                    holder.setTextColor(R.id.tv_logistics_address, ContextCompat.getColor(mContext, R.color.a25_40000000))
                    holder.setTextColor(R.id.tv_logistics_time, ContextCompat.getColor(mContext, R.color.a25_40000000))
                } else {
                    holder.setVisible(R.id.view_logistics_bottom_line, true)
                    holder.setVisible(R.id.view_logistics_top_line, true)
                    holder.setTextColor(R.id.tv_logistics_title, ContextCompat.getColor(mContext, R.color.a25_40000000))
                    holder.setTextColor(R.id.tv_logistics_address, ContextCompat.getColor(mContext, R.color.a25_40000000))
                    holder.setTextColor(R.id.tv_logistics_time, ContextCompat.getColor(mContext, R.color.a25_40000000))
                }
            }

        }
    }

}
