/*
 * Binds each Detail to a case-list row by loading the case image and avatar with Glide and filling
 * name, designer, feature, location and quote text. Taps are wired per row: a tap on the whole row
 * goes to the callback set through itemCallBack, and a tap on the designer name opens
 * DesignerHomeActivity with the item's position_id.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.DesignerHomeActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.Detail
import com.bumptech.glide.Glide

class CaseAdapter(context: Context) : CommonAdapter<Detail>(context) {

    /**
     * Stays null until itemCallBack is called; row taps before then do nothing because the invoke
     * call is null-safe.
     */
    private var itemClick: ((Detail) -> Unit)? = null
    fun itemCallBack(itemClick: ((Detail) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int = R.layout.item_case_list_layout
    override fun convert(holder: ViewHolder?, t: Detail?, position: Int) {
        if (holder == null || t == null) return
        Glide.with(mContext).load(t.case_img).into(holder.getView(R.id.iv_icon))
        holder.setText(R.id.tv_case_name, t.case_name)//案例名字
        holder.setText(R.id.tv_name, t.position_name)//设计师名字
        // Joins template, style and area with '|'. A null template or style becomes an empty
        // string, so a row with only an area of 120 reads "||120m²".
        holder.setText(
            R.id.tv_content, "${t.template_name ?: ""}|" +
                    "${t.case_style ?: ""}|${t.house_area}m²" +
                    ""
        )//案例特征
        holder.setText(R.id.tv_location, t.region_name)//地址
        holder.setText(R.id.tv_money, "报价：" + "${t.decoration_budget}w")//金额

        Glide.with(mContext).load(t.avatar).into(holder.getView(R.id.iv_logo))

        // Both listeners are set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener { itemClick?.invoke(t) }
        holder.setOnClickListener(R.id.tv_name) {
            DesignerHomeActivity.intentActivity(mContext, t.position_id)
        }
    }
}
