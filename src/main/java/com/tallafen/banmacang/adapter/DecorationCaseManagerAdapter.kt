/*
 * Adds a list/unlist toggle to decoration case rows through the initDecoration hook of
 * BaseDecorationAdapter. The second base button is made visible and restyled from the case's
 * release status. Two caller-set callbacks handle taps: the toggle button passes the whole case,
 * and a tap on the row passes only the case id.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CaseListCase

class DecorationCaseManagerAdapter<T>(
    context: Context
) : BaseDecorationAdapter<CaseListCase>(context) {

    private var itemFunctionClick: ((CaseListCase) -> Unit)? = null

    fun itemFunctionClick(itemFunctionClick: ((CaseListCase) -> Unit)? = null) {
        this.itemFunctionClick = itemFunctionClick
    }

    private var itemDetailsClick: ((String) -> Unit)? = null

    fun itemDetailsClick(itemDetailsClick: ((String) -> Unit)? = null) {
        this.itemDetailsClick = itemDetailsClick
    }

    override fun initDecoration(
        holder: ViewHolder?, t: CaseListCase?, position: Int
    ) {

        if (holder == null || t == null) return

        holder.setVisible(R.id.tv_base_decoration_btn_two, true)
        // Status 0 shows an orange "上架" (list) button and 1 a grey "下架" (unlist) one. Any other
        // value leaves the button's background, color and text as they were before this call.
        when (t.release_status) {
            0 -> {
                holder.setBackgroundRes(
                    R.id.tv_base_decoration_btn_two, R.drawable.app_bg_stroke_fa6400_radius_4
                )
                holder.setTextColor(
                    R.id.tv_base_decoration_btn_two, ContextCompat.getColor(mContext, R.color.cl_fa6400)
                )
                holder.setText(R.id.tv_base_decoration_btn_two, "上架")
            }
            1 -> {
                holder.setBackgroundRes(
                    R.id.tv_base_decoration_btn_two, R.drawable.app_bg_stroke_a25_000_radius_4
                )
                holder.setTextColor(
                    R.id.tv_base_decoration_btn_two, ContextCompat.getColor(mContext, R.color.a25_40000000)
                )
                holder.setText(R.id.tv_base_decoration_btn_two, "下架")
            }
        }
        holder.setOnClickListener(R.id.tv_base_decoration_btn_two) {
            itemFunctionClick?.invoke(t)
        }
        holder.itemView.setOnClickListener {
            itemDetailsClick?.invoke(t.case_id)
        }
    }
}
