/*
 * Binds a single-selection label list: the selected item's text view is marked selected and shown
 * bold. Tapping a row clears isSelect on every item and sets it on the tapped one. It then redraws
 * all rows and reports the position and item to the callback registered through itemCallBack.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.LabelListData
import com.tallafen.picture.R

class LabelAdapter constructor(context: Context) : CommonAdapter<LabelListData>(context) {

    private var itemClick: ((Int, LabelListData?) -> Unit)? = null

    fun itemCallBack(itemClick: ((Int, LabelListData?) -> Unit)?) {

        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_label_layout
    }

    override fun convert(holder: ViewHolder?, t: LabelListData?, position: Int) {
        holder ?: return
        t ?: return
        // Setting both the selected state and the typeface on every bind keeps recycled rows from
        // showing an earlier item's state.
        holder.getView<TextView>(R.id.tv_content).isSelected = t.isSelect
        if (t.isSelect) {
            holder.getView<TextView>(R.id.tv_content).setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            holder.getView<TextView>(R.id.tv_content).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        holder.setText(R.id.tv_content, t.name)

        // The selection is stored on the data items, so it survives rebinding. The callback
        // receives the item after its flag has been set.
        holder.itemView.setOnClickListener {
            mDatas.forEach { it.isSelect = false }
            t.isSelect = true
            notifyDataSetChanged()

            itemClick?.invoke(position, t)
        }
    }
}
