/*
 * Shows sort options as a single-choice list: each row renders its key in bold when selected, and
 * tapping a row moves the selection to it, redraws the list and reports the chosen option through
 * the registered callback.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.PopSortBean
import com.tallafen.picture.R

class LocalSortAdapter(context: Context) : CommonAdapter<PopSortBean>(context) {
    override fun itemLayoutId(): Int = com.tallafen.banmacang.R.layout.item_pop_local_sort_layout

    private var itemClick: ((PopSortBean) -> Unit)? = null

    /**
     * Passing null, or no argument, removes the callback, so taps still move the selection but
     * notify no one.
     */
    fun itemCallBack(itemClick: ((PopSortBean) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: PopSortBean?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_content, t.key)
            val tv = holder.getView(R.id.tv_content) as TextView
            tv.isSelected = t.isSelect
            tv.setTypeface(Typeface.DEFAULT, if (tv.isSelected) Typeface.BOLD else Typeface.NORMAL)
            holder.itemView.setOnClickListener {
                // Clearing every item first keeps at most one option selected, and
                // notifyDataSetChanged redraws all rows so the old choice loses its bold style.
                mDatas.forEach {
                    it.isSelect = false
                }
                t.isSelect = true
                notifyDataSetChanged()
                itemClick?.invoke(t)
            }
        }
    }

}
