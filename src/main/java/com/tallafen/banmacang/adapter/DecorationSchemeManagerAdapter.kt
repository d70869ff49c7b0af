/*
 * Binds rows of a decoration scheme management list, styling the second button from each item's
 * status and wiring three tap targets. Button one opens the evaluation screen and the whole row
 * opens the scheme details screen, both with the item's scheme_id. Button two only hands the item
 * to the callback registered through itemFunctionClick.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.DecorationSchemeEvaluationActivity
import com.tallafen.banmacang.activity.DesignerSchemeDetailsActivity
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DecorateSchemeDetailsData

/**
 * 装修方案管理
 */
class DecorationSchemeManagerAdapter<T>(context: Context) :
    BaseDecorationAdapter<DecorateSchemeDetailsData>(context) {

    //item按钮功能点击
    private var itemFunctionClick: ((data: DecorateSchemeDetailsData) -> Unit)? = null

    /**
     * Replaces any earlier callback. Passing null, or no argument, clears it, so later taps on
     * button two do nothing.
     */
    fun itemFunctionClick(itemFunctionClick: ((data: DecorateSchemeDetailsData) -> Unit)? = null) {
        this.itemFunctionClick = itemFunctionClick
    }

    override fun initDecoration(holder: ViewHolder?, t: DecorateSchemeDetailsData?, position: Int) {
        if (holder == null || t == null) return
        // Both buttons are made visible on every bind, before the status decides how the second
        // one looks.
        holder.setVisible(R.id.tv_base_decoration_btn_one, true)
        holder.setVisible(R.id.tv_base_decoration_btn_two, true)

        // Only statuses 0 and 2 change button two. Status 0 gets the grey stroke and the 下架 label,
        // and status 2 gets the orange stroke and the 上架 label.
        when (t.status) {
            0 -> {
                holder.setBackgroundRes(
                    R.id.tv_base_decoration_btn_two,
                    R.drawable.app_bg_stroke_a25_000_radius_4
                )
                holder.setTextColor(
                    R.id.tv_base_decoration_btn_two,
                    ContextCompat.getColor(mContext, R.color.a25_40000000)
                )
                holder.setText(R.id.tv_base_decoration_btn_two, "下架")
            }
            2 -> {
                holder.setBackgroundRes(
                    R.id.tv_base_decoration_btn_two,
                    R.drawable.app_bg_stroke_fa6400_radius_4
                )
                holder.setTextColor(
                    R.id.tv_base_decoration_btn_two,
                    ContextCompat.getColor(mContext, R.color.cl_fa6400)
                )
                holder.setText(R.id.tv_base_decoration_btn_two, "上架")
            }
        }

        //查看评价
        holder.setOnClickListener(R.id.tv_base_decoration_btn_one) {
            DecorationSchemeEvaluationActivity.intentActivity(mContext, t.scheme_id)
        }

        //下架/上架
        holder.setOnClickListener(R.id.tv_base_decoration_btn_two) {
            // The adapter does not change the status itself; whatever the callback owner does
            // decides the outcome.
            itemFunctionClick?.invoke(t)
        }

        holder.itemView.setOnClickListener {
            // The row tap passes 0 as a third argument, unlike the two-argument call in
            // DesignerHomeSchemeAdapter.
            DesignerSchemeDetailsActivity.intentActivity(mContext, t.scheme_id, 0)
        }
    }
}
