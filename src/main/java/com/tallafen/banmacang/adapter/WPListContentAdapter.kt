/*
 * Shows the processes of a work-process list as rows, each with its name, duration in days,
 * quantity with unit, unit cost, subtotal and instructions. The Viewable passed in has two jobs:
 * its targetActivity is the context given to the base adapter, and its setTypeFace styles the
 * subtotal view on every bind.
 */
package com.tallafen.banmacang.adapter

import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WPListContenX

class WPListContentAdapter(val viewable: Viewable) :
    CommonAdapter<WPListContenX>(viewable.targetActivity) {
    override fun itemLayoutId(): Int {
        return R.layout.item_work_pro_list_detail
    }

    override fun convert(holder: ViewHolder?, t: WPListContenX?, position: Int) {
        if (null == holder || null == t) return
        // This runs on every bind, so a row's subtotal view gets the typeface whether its holder
        // is new or recycled.
        viewable.setTypeFace(
            holder.getView<TextView>(R.id.tv_work_process_all_count)
        )
        holder.setText(R.id.tv_name, t.process_name)
        holder.setText(R.id.tv_days, "${t.project_duration}天")
        holder.setText(R.id.tv_engineering, "${t.project_unit_num}${t.project_unit_name}")
        holder.setText(R.id.tv_money, "¥${t.cost}")
        holder.setText(R.id.tv_work_process_all_count, "¥${t.cost_subtotal}")
        holder.setText(R.id.tv_mark, t.instructions)
        // Both remark views are forced visible on each bind, even when instructions is empty.
        holder.setVisible(R.id.tv_mark_title, true)
        holder.setVisible(R.id.tv_mark, true)
    }
}
