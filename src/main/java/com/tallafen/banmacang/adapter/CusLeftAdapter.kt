/*
 * Drives a column of UnitData labels with single selection. The checked label gets a white
 * background, bold blue text and a marker, while the others get grey and normal text. setOneLabel
 * moves the check from oldClickPosition to the tapped row. When isAllCustomer is 0, the last entry
 * of dataList is left out of the row count.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.UnitData

class CusLeftAdapter(context: Context): CommonAdapter<UnitData>(context) {

    private var isAllCustomer = 0
    /**
     * Starts at 0, which assumes the first row begins checked; setOneLabel unchecks whatever index
     * this holds, so it must match the item that is checked initially.
     */
    var oldClickPosition  = 0

    override fun itemLayoutId(): Int {
        return R.layout.cus_sort_left_item_layout
    }

    fun isAllCustomer() = isAllCustomer

    fun setAllCustomer(isAllCustomer: Int) {
        this.isAllCustomer = isAllCustomer
    }

    override fun getItemCount(): Int {
        return if (isAllCustomer == 0) {
            (dataList.size-1).coerceAtLeast(0)
        } else {
            dataList.size
        }
    }

    override fun convert(holder: ViewHolder?, t: UnitData?, position: Int) {
        holder?.setVisible(R.id.tv_label_select,t?.type_check?:false)
        holder?.setText(R.id.tv_one_cus_label,t?.type_unit_value?:"")
        holder?.setBackgroundColor(R.id.cl_one_label_bg,if (t!=null&&t.type_check) ContextCompat.getColor(mContext, R.color.cl_FFFFFF) else ContextCompat.getColor(mContext, R.color.cl_f4f4f4))
        holder?.setTextColor(R.id.tv_one_cus_label,if (t!=null&&t.type_check) ContextCompat.getColor(mContext, R.color.cl_4a90ff) else ContextCompat.getColor(mContext, R.color.cl_666666))
        // Both branches set the typeface because recycled views keep their previous style.
        if (t!=null&&t.type_check){
            holder?.getView<TextView>(R.id.tv_one_cus_label)?.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }else{
            holder?.getView<TextView>(R.id.tv_one_cus_label)?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    fun setOneLabel(position: Int){
        // A tap on the already selected row is ignored, which avoids a needless full redraw.
        if (position!=oldClickPosition){
            dataList.get(oldClickPosition).type_check = false
            dataList.get(position).type_check = true
            oldClickPosition = position
            notifyDataSetChanged()
        }
    }
}
