/*
 * Binds goods rows with a check mark, two opposing stock toggles, a mark field, an attribute
 * summary, quantity, demand time and an image. Taps change flags directly on the AskListGoods item
 * and call notifyDataSetChanged, so every row is rebound from those flags. The row tap and the
 * mark tap also pass the position and item to the callbacks registered with selectCallBack and
 * addMarkCallBack. Unlike the toggles, the check mark lets several items be selected at once.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.AskListGoods
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class GoodsStockAdapter constructor(context: Context) : CommonAdapter<AskListGoods>(context) {

    private var markClick: ((Int, AskListGoods?) -> Unit)? = null
    private var selectClick: ((Int, AskListGoods) -> Unit)? = null

    fun addMarkCallBack(markClick: ((Int, AskListGoods?) -> Unit)? = null) {
        this.markClick = markClick
    }

    fun selectCallBack(selectClick: ((Int, AskListGoods) -> Unit)?) {
        this.selectClick = selectClick

    }


    override fun convert(holder: ViewHolder?, t: AskListGoods?, position: Int) {
        holder ?: return
        t ?: return
        holder.setImageResource(R.id.iv_check,
            if (t.isSelect) com.tallafen.banmacang.R.mipmap.icon_check_shadow else com.tallafen.banmacang.R.mipmap.icon_unchecked_shadow)
        holder.getView<TextView>(R.id.tv_none_goods).isSelected = t.noGoods
        holder.getView<TextView>(R.id.tv_has_goods).isSelected = t.hasGoods
        holder.setText(R.id.tv_name, t.goods_name)
        holder.setText(R.id.tv_mark, t.mark ?: "")
        // Each attribute adds "name:unit;", so two attributes give "a:x;b:y;" followed by the
        // fixed specification and model part. With no attributes, only that fixed part is shown.
        var attrList = ""
        if (!t.goods_attr.isNullOrEmpty()) {
            t.goods_attr.forEach {
                attrList += "${it.attr_name}:${it.unit_name};"
            }
        }
        attrList += "规格:${t.goods_specification};型号:${t.goods_model}"
        holder.setText(R.id.tv_attr,
            attrList)
        // A blank show_price counts as "0", so the second argument is false for blank or zero
        // prices and true for any other integer, such as "15".
        holder.setInVisible(R.id.tv_price,
            (if (StringUtil.isBlank(t.show_price)) "0" else t.show_price).toInt() != 0)
        holder.setText(R.id.tv_num,
            "x${t.goods_num} ${t.goods_unit}")
        // demand_time is multiplied by 1000 before formatting, so 1700000000 becomes
        // 1700000000000.
        holder.setText(R.id.tv_time, "需求时间：${
            TimeUtils.milliseconds2String(t.demand_time.toLong() * 1000,
                TimeUtils.CHINESE_LABEL_SDF)
        }")
        holder.itemView.setOnClickListener {
            t.isSelect = !t.isSelect
            notifyDataSetChanged()
            selectClick?.invoke(position, t)
        }

        // Toggling one stock flag always clears the other, so noGoods and hasGoods are never both
        // true. Tapping a flag that is already set leaves both false.
        holder.setOnClickListener(R.id.tv_none_goods) {
            t.noGoods = !t.noGoods
            if (t.hasGoods) {
                t.hasGoods = !t.hasGoods
            }
            notifyDataSetChanged()
        }
        holder.setOnClickListener(R.id.tv_has_goods) {
            t.hasGoods = !t.hasGoods
            if (t.noGoods) {
                t.noGoods = !t.noGoods
            }
            notifyDataSetChanged()
        }
        holder.setOnClickListener(R.id.tv_mark) {
            markClick?.invoke(position, t)
        }

        // image_list is handed to Glide as it is, and the image is loaded again on every bind.
        Glide.with(mContext)
            .load(t.image_list)
            .into(holder.getView(R.id.iv_head) as ImageView)

    }

    override fun itemLayoutId(): Int {
        return R.layout.item_goods_stock
    }
}
