/*
 * Binds task detail rows, setting title and content text from one TaskDetailsListBean each.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.TaskDetailsListBean
import com.rxandroid.frame.mymap.R

class TaskDetailsAdapter(context: Context) : CommonAdapter<TaskDetailsListBean>(context) {
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_task_details_layout
    }

    override fun convert(
        holder: ViewHolder?,
        t: TaskDetailsListBean?,
        position: Int
    ) {
        if(holder!=null&&t!=null){
            // isBottom switches between the two divider views, so each row shows exactly one of
            // underline and underline_last.
            holder.setVisible(R.id.underline,!t.isBottom)
            holder.setVisible(R.id.underline_last,t.isBottom)
            holder.setText(R.id.tv_title,t.title)
            holder.setText(com.tallafen.banmacang.R.id.tv_text,t.content)
        }
    }
}
