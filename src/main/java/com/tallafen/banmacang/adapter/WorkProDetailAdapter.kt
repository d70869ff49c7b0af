/*
 * Lists the processes of a project with name, duration, quantity with unit, unit cost and
 * subtotal, and shows an edit icon only when type is 1. The Viewable supplies both the context and
 * the font for the subtotal. Taps on the edit icon report the row position and item to the
 * registered callback.
 */
package com.tallafen.banmacang.adapter

import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ProcessListX

/**
 * 工程列表适配器
 */
class WorkProDetailAdapter(val viewable: Viewable) : CommonAdapter<ProcessListX>(viewable.targetActivity) {
    /**
     * convert compares this only with 1, so a change shows on rows only after they are bound
     * again.
     */
    var type = 0
    private var editCallBack: ((Int, ProcessListX) -> Unit)? = null

    fun callBack(editCallBack: ((Int, ProcessListX) -> Unit)?) {
        this.editCallBack = editCallBack
    }

    override fun convert(holder: ViewHolder?, t: ProcessListX?, position: Int) {
        if (t != null && holder != null) {
            holder.setText(R.id.tv_night, t.process_name)
            holder.setText(R.id.tv_days, t.project_duration + "天")
            holder.setText(R.id.tv_engineering, t.project_unit_num + t.project_unit_name)
            holder.setText(R.id.tv_price, "¥" + t.cost)
            holder.setText(R.id.tv_work_process_all_count, "¥" + t.cost_subtotal)
            holder.setVisible(R.id.iv_edit, type == 1)
            viewable.setTypeFace(holder.getView<TextView>(R.id.tv_work_process_all_count))

            holder.setOnClickListener(R.id.iv_edit) {
                editCallBack?.invoke(position, t)
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_work_pro_detail
    }

}
