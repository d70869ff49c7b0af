/*
 * Lists team members from Detail items, showing a Glide-loaded avatar, position name, a seniority
 * and service-count line, up to two tag labels and an optional attention button. Unprefixed ids
 * resolve against com.tallafen.picture.R. Both kinds of tap go to the single lambda set by
 * itemCallBack and are told apart by its first argument: 0 for the attention button and 1 for the
 * row.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Detail
import com.tallafen.picture.R
import com.bumptech.glide.Glide

class FamousTeamAdapter(context: Context) : CommonAdapter<Detail>(context) {

    /**
     * Drives tv_attention through setInVisible on every bind.
     */
    var isNeedSubcribe = false
    /**
     * The imported R is com.tallafen.picture.R. Unprefixed ids come from it, and app ids need the full
     * package.
     */
    override fun itemLayoutId() = com.tallafen.banmacang.R.layout.item_famous_team_list_layout

    /**
     * The Int is an action code (0 or 1), not the adapter position.
     */
    private var itemClick: ((pos: Int, item: Detail) -> Unit)? = null
    fun itemCallBack(itemClick: ((pos: Int, item: Detail) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: Detail?, position: Int) {
        if (holder == null || t == null) return
        Glide.with(mContext)
            .load(
                t.avatar
            )
            .into((holder.getView(R.id.img_head) as ImageView))
        holder.setText(R.id.tv_name, t.position_name)
        // Example: seniority 5 and service_num 12 give "从业年限:5年 | 服务数量:12".
        holder.setText(
            R.id.tv_content,
            "从业年限:" + "${t.seniority}" + "年" + " | " + "服务数量:" + "${t.service_num}"
        )
        // The second label is switched by whether at least two tags exist.
        holder.setInVisible(com.tallafen.banmacang.R.id.tv_label2, t.tag_list.size >= 2)
        holder.setInVisible(R.id.tv_attention, isNeedSubcribe)
        if (t.tag_list != null && t.tag_list.isNotEmpty()) {
            holder.setText(com.tallafen.banmacang.R.id.tv_label1, t.tag_list[0])
            // The first tag fills label1 and a second fills label2; any further tags are ignored.
            if (t.tag_list.size > 1) {
                holder.setText(com.tallafen.banmacang.R.id.tv_label2, t.tag_list[1])
            }
        }
        holder.setOnClickListener(R.id.tv_attention) {
            itemClick?.invoke(0, t)
        }
        holder.itemView.setOnClickListener {
            itemClick?.invoke(1, t)
        }
    }

}
