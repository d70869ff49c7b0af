/*
 * Binds a single-selection list of categories. Each row shows the category name, and the selected
 * row gets a coloured marker line, bold text and a different background. Tapping a row clears the
 * flag on every item in mDatas, sets it on the tapped item and redraws the whole list. It then
 * passes the row position to the callback registered through leftClickBack.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SortCateBean

class GoodsSortLeftAdapter constructor(context: Context) :
    CommonAdapter<SortCateBean.DataBean>(context) {

    /**
     * Set through leftClickBack; while it is null, taps only change the selection.
     */
    private var leftClick: ((Int) -> Unit?)? = null


    fun leftClickBack(leftClick: ((Int) -> Unit?)? = null) {
        this.leftClick = leftClick
    }

    override fun convert(holder: ViewHolder?, t: SortCateBean.DataBean?, position: Int) {
        holder ?: return
        t ?: return
        // Both branches set the same three properties, so a recycled row never keeps styling from
        // an item it showed before.
        if (t.isSelect) {
            holder.setBackgroundRes(R.id.view_line,
                R.color.cl_4a90ff)
            holder.getView<TextView>(R.id.tv_content).setTypeface(Typeface.DEFAULT,
                Typeface.BOLD)
            holder.setBackgroundRes(R.id.cl_content,
                R.color.cl_FFFFFF)
        } else {
            holder.setBackgroundRes(R.id.view_line,
                R.color.cl_f4f4f4)
            holder.setBackgroundRes(R.id.cl_content,
                R.color.cl_f4f4f4)
            holder.getView<TextView>(R.id.tv_content).setTypeface(Typeface.DEFAULT,
                Typeface.NORMAL)
        }
        holder.setText(R.id.tv_content, t.cate_name)
        val tv_content = holder.getView<TextView>(R.id.tv_content)
        tv_content.isSelected = t.isSelect
        // Clearing every flag before setting one keeps at most one item selected. The callback
        // runs after notifyDataSetChanged, so the redraw has already been requested when it fires.
        holder.itemView.setOnClickListener {
            mDatas.forEach {
                it.isSelect = false
            }
            t.isSelect = true
            notifyDataSetChanged()
            leftClick?.invoke(position)
        }
    }


    override fun itemLayoutId(): Int {
        return R.layout.item_goods_sort_left_list
    }

}
