/*
 * Binds scheme cards on the designer home screen and opens DesignerSchemeDetailsActivity with the
 * scheme_id when a card is tapped.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.DesignerSchemeDetailsActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DecorateSchemeDetailsData
import com.bumptech.glide.Glide

/**
 * @class name：com.tallafen.banmacang.adapter
 * @class describe:设计首页方案列表适配器
 */
class DesignerHomeSchemeAdapter(context: Context) : CommonAdapter<DecorateSchemeDetailsData>(context) {
    override fun convert(holder: ViewHolder?, t: DecorateSchemeDetailsData?, position: Int) {
        if (holder == null || t == null) return
        Glide.with(mContext).load(t.desc_img)
            .into(holder.getView<ImageView>(R.id.iv_designer_home_scheme_img))
        holder.setText(R.id.tv_designer_home_scheme_title, t.scheme_name)
        // Joins template, style and area with bars, keeping the uneven spacing as written. For
        // example, template A, style B and area 90 read A  |  B   |  90m².
        holder.setText(
            R.id.tv_designer_home_scheme_info,
            "${t.template_name}  |  ${t.scheme_style}   |  ${t.scheme_area}m²"
        )
        // read_num and budget are shown as given, with 浏览 appended to one and 預算： placed before
        // the other.
        holder.setText(R.id.tv_designer_home_scheme_browse_num, "${t.read_num}浏览")
        holder.setText(R.id.tv_designer_home_scheme_budget_num, "预算：${t.budget}")
        holder.itemView.setOnClickListener {
            // Unlike DecorationSchemeManagerAdapter, this call passes no third argument.
            DesignerSchemeDetailsActivity.intentActivity(mContext, t.scheme_id)
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_designer_home_scheme_list_layout
    }
}
