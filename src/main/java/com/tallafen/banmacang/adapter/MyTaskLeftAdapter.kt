/*
 * Binds a single-select list of EngineSortData categories. The selected row gets a blue bold
 * label, a white background and a visible marker view, while the other rows get grey text on a
 * light background. A tap clears every item's flag, marks the tapped item, redraws the whole list
 * and then reports the position to the callback registered through leftClickBack.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.EngineSortData
import com.tallafen.picture.R

class MyTaskLeftAdapter(context: Context) : CommonAdapter<EngineSortData>(context) {

    /**
     * Null until leftClickBack is called; taps before that still change the selection but report
     * nothing.
     */
    private var leftClick: ((Int) -> Unit)? = null

    fun leftClickBack(leftClick: ((Int) -> Unit)?) {
        this.leftClick = leftClick
    }

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_material_left_list
    }

    override fun convert(holder: ViewHolder?, t: EngineSortData?, position: Int) {
        holder ?: return
        t ?: return
        holder.setText(R.id.tv_content, t.name)
        holder.setTextColorRes(R.id.tv_content, if (t.isSelect) com.tallafen.banmacang.R.color.cl_4a90ff else com.tallafen.banmacang.R.color.cl_666666)
        val backGroundColor = if (t.isSelect) com.tallafen.banmacang.R.color.cl_FFFFFF else com.tallafen.banmacang.R.color.cl_f4f4f4
        holder.setBackgroundColor(com.tallafen.banmacang.R.id.cl_material_left, ContextCompat.getColor(mContext, backGroundColor))
        holder.setVisible(com.tallafen.banmacang.R.id.view, t.isSelect)
        if (t.isSelect) {
            holder.getView<TextView>(R.id.tv_content).setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            holder.getView<TextView>(R.id.tv_content).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        // The position is captured at bind time and stays correct because notifyDataSetChanged
        // rebinds every row after each tap. Tapping a row that is already selected leaves it
        // selected.
        holder.itemView.setOnClickListener {
            mDatas.forEach {
                t -> t.isSelect = false
            }
            t.isSelect = true
            notifyDataSetChanged()
            leftClick?.invoke(position)
        }
    }
}
