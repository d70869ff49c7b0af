/*
 * Binds EngineSortTypeData labels as a toggleable single selection, where the selected label's
 * view is marked selected and drawn bold. A tap flips the tapped item, clears all the others,
 * redraws the list and then hands the position and item to the callback from rightClickBack.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.EngineSortTypeData
import com.tallafen.picture.R

class MyTaskRightAdapter(context: Context) : CommonAdapter<EngineSortTypeData>(context) {

    private var rightClick: ((Int, EngineSortTypeData?) -> Unit)? = null

    private var oldPosition: Int = 0

    fun rightClickBack(rightClick: ((Int, EngineSortTypeData?) -> Unit)?) {
        this.rightClick = rightClick
    }

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_material_right_layout
    }

    override fun convert(holder: ViewHolder?, t: EngineSortTypeData?, position: Int) {
        holder ?: return
        t ?: return
        holder.setText(R.id.tv_content, t.name)
        holder.getView<TextView>(R.id.tv_content).isSelected = t.isSelect
        if (t.isSelect) {
            holder.getView<TextView>(R.id.tv_content).setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            holder.getView<TextView>(R.id.tv_content).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        holder.itemView.setOnClickListener {

            // The new state comes from t.isSelect before any change. With items A (selected) and
            // B, tapping A leaves both unselected, and tapping B selects only B. The callback then
            // receives the item already updated.
            val size = mDatas.size
            if (size > 0)
                for (index in 0 until size) {
                    if (index == position) mDatas[index].isSelect = !t.isSelect
                    else mDatas[index].isSelect = false
                }
            notifyDataSetChanged()
            rightClick?.invoke(position, t)
        }
    }
}
