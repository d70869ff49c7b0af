/*
 * Binds decoration case items into list rows. Each row gets a cover and avatar loaded with Glide,
 * a title, author, region, budget label and a summary line built from the template name, style and
 * area. One click handler, set through itemCallBack, receives the row's item when the row is
 * tapped.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CaseListCase
import com.bumptech.glide.Glide

class DecorateCaseAdapter(context: Context) : CommonAdapter<CaseListCase>(context) {

    /**
     * Null until itemCallBack is called, so taps before then do nothing.
     */
    private var itemClick: ((CaseListCase) -> Unit)? = null

    fun itemCallBack(
        itemClick: ((CaseListCase) -> Unit)? = null
    ) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: CaseListCase?, position: Int) {
        if (holder == null || t == null) return
        Glide.with(mContext).load(t.case_img).into(holder.getView(R.id.imageView) as ImageView)
        holder.setText(R.id.title, t.case_name)
        holder.setText(R.id.tv_user, t.create_by_name)
        val templateName = t.template_name
        // A null name becomes empty, so the line starts with " | ", e.g. " | style | 90m²". A
        // blank name is kept unchanged.
        if (templateName.isNullOrBlank()) {
            holder.setText(
                com.tallafen.picture.R.id.tv_content,
                templateName.orEmpty() + " | " + t.case_style + " | " + t.house_area + "m²"
            )
        } else if (templateName.contains("室")) {
            // Keeps the character before the first 室 plus 室 itself. For "三室两厅", 室 is at index 1,
            // giving substring(0, 2) = "三室". If 室 comes first, the start is clamped to 0 and only
            // "室" remains.
            val substring = templateName.substring(
                (templateName.indexOf("室") - 1).coerceAtLeast(0), templateName.indexOf("室") + 1
            )
            holder.setText(
                com.tallafen.picture.R.id.tv_content, substring + " | " + t.case_style + " | " + t.house_area + "m²"
            )
        } else {
            holder.setText(
                com.tallafen.picture.R.id.tv_content, templateName + " | " + t.case_style + " | " + t.house_area + "m²"
            )
        }
        holder.setText(R.id.tv_place, t.region_name)
        // A budget of 12 shows as "报价：12w".
        holder.setText(R.id.tv_price, "报价：${t.decoration_budget}w")
        Glide.with(mContext).load(t.avatar).into(holder.getView(R.id.iv_user) as ImageView)
        holder.itemView.setOnClickListener { itemClick?.invoke(t) }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_decorate_case_list_layout
    }
}
