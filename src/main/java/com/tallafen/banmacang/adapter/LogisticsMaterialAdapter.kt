/*
 * Lists the goods of a logistics detail in two item types. A "single" row shows its own price,
 * total and quantity. A "combination" row hides pricing, shows the combo name and item count, and
 * hands its component list to the expand callback when tapped. The Viewable supplies the context,
 * through its target activity, and the typeface for the total amount.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.LogisticsDetailsGoods
import com.tallafen.banmacang.bean.LogisticsDetailsGoodsX
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

/**
 * getTargetActivity must return a Context, or the cast throws ClassCastException while the adapter
 * is constructed.
 */
class LogisticsMaterialAdapter(val viewable: Viewable) : CommonAdapter<LogisticsDetailsGoods>(viewable.getTargetActivity() as Context) {
    override fun itemLayoutId(): Int = R.layout.item_logistics_material_list

    private var itemClick: ((List<LogisticsDetailsGoodsX>) -> Unit)? = null

    fun expandCallBack(itemClick: ((List<LogisticsDetailsGoodsX>) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: LogisticsDetailsGoods?, position: Int) {
        if (holder != null && t != null) {
            Glide.with(mContext).load(t.image).into(holder.getView(R.id.iv_pic) as ImageView)
            // Builds one "name:unit；" segment per attribute, so attributes A in kg and B in m give
            // "A:kg；B:m；", which is then prefixed to the specification and model text; a null or
            // empty list yields "".
            val attr_name = if (t.goods_attr_name.isNullOrEmpty()) {
                ""
            } else {
                var name = ""
                if (!t.goods_attr_name.isNullOrEmpty()){
                    t.goods_attr_name.forEach {
                        name += it.attr_name + ":" + it.unit_name + "；"
                    }
                }
                name
            }
            holder.setText(R.id.tv_attr, "${attr_name}规格:" + t.goods_specification + "；" + "型号:" + t.goods_model)
            viewable.setTypeFace(holder.getView((R.id.tv_single_all_money)) as TextView)

            // demand_time is multiplied by 1000 before it is formatted as a date label.
            holder.setText(R.id.tv_demind_time, TimeUtils.milliseconds2String(t.demand_time * 1000, TimeUtils.CHINESE_LABEL_SDF))
            if (t.type == "single") {
                holder.setVisible(R.id.tv_expand, false)
                holder.setVisible(R.id.iv_down, false)
                holder.setInVisible(R.id.tv_single, true)
                holder.setInVisible(R.id.tv_single_money, true)
                holder.setInVisible(R.id.tv_single_all_money, true)
                holder.setInVisible(R.id.tv_subtotal, true)
                holder.setText(com.tallafen.picture.R.id.tv_content, t.goods_name)
                // show_price is parsed as an integer, with null treated as "0", and the two calls
                // pass opposite flags to tv_single and tv_single_money; a non-numeric value throws
                // NumberFormatException.
                holder.setInVisible(R.id.tv_single, Integer.parseInt(t.show_price ?: "0") == 0)
                holder.setInVisible(R.id.tv_single_money, Integer.parseInt(t.show_price ?: "0") != 0)
                holder.setText(R.id.tv_single_money,
                        if (t.sale_price.equals("-1.00")) "¥-" else "¥" + t.sale_price)
                holder.setText(R.id.tv_single_all_money, t.count_price)
                holder.setText(R.id.tv_goods_num, "x " + t.goods_num)
            } else if (t.type == "combination") {
                holder.setVisible(R.id.tv_expand, true)
                holder.setVisible(R.id.iv_down, true)
                holder.setInVisible(R.id.tv_subtotal, false)
                holder.setInVisible(R.id.tv_single, false)
                holder.setInVisible(R.id.tv_single_money, false)
                holder.setInVisible(R.id.tv_single_all_money, false)
                holder.setText(com.tallafen.picture.R.id.tv_content, "【组合】" + t.comb_name)
                holder.setText(R.id.tv_expand, "展开" + t.goods_list.size + "个单品")
                holder.setText(R.id.tv_goods_num, "x " + t.comb_num)
                // The listener is set again on each bind and captures this row's item, so a
                // recycled row always expands its current combination.
                holder.setOnClickListener(R.id.tv_expand) {
                    itemClick?.invoke(t.goods_list)
                }
            }

        }
    }

}
