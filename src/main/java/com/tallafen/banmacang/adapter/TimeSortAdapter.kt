/*
 * Shows sort options as a single-choice list of BaseSortBean items, marking the chosen one with a
 * check icon and a different text colour. A tap moves the choice from sortPosition to the tapped
 * row, redraws every row and passes the new index to the callback.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseSortBean

class TimeSortAdapter<T : BaseSortBean>(var viewable: Viewable) : CommonAdapter<T>(viewable.targetActivity as Context?) {
    override fun itemLayoutId(): Int {
        return R.layout.item_time_sort_layout
    }

    private var timeSortClick:((Int)->Unit)?=null
    /**
     * Index of the currently chosen item. Starting at 0 means the first tap always clears item 0's
     * choice flag.
     */
    private var sortPosition = 0
    fun timeSortClick(timeSortClick:((Int)->Unit)?=null){
        this.timeSortClick = timeSortClick
    }

    override fun convert(holder: ViewHolder?, t: T?, position: Int) {
        if(holder==null)return
        t as BaseSortBean
       holder.setText(R.id.tv_time_sort_name,t.getSortName())
        holder.setVisible(R.id.iv_time_sort_choose,t.getSortChoose())
        holder.setTextColor(R.id.tv_time_sort_name,ContextCompat.getColor(mContext,if(t.getSortChoose())R.color.cl_4a90ff else R.color.cl_666666))
        holder.itemView.setOnClickListener {
            mDatas[sortPosition].setSortChoose(false)
            // position is the index captured when this row was bound; notifyDataSetChanged then
            // rebinds every row with current indices.
            mDatas[position].setSortChoose(true)
            sortPosition = position
            notifyDataSetChanged()
            timeSortClick?.invoke(position)
        }
    }
}
