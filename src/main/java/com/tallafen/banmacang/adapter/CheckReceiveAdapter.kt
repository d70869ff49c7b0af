/*
 * Shows goods in an acceptance check list in two modes chosen by pageType. Mode 1 is read-only: it
 * hides the select icon and the time and money views and shows a stock badge. Other values allow
 * selection, but only items whose status is "8" can be selected; other items show a cannot-select
 * icon and ignore taps. A selection toggle flips isSelect on the data item, redraws the list, then
 * reports the position and new state to the slectClick callback.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.AskListGoods
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.ExpandableTextView
import com.bumptech.glide.Glide

class CheckReceiveAdapter(context: Context) : CommonAdapter<AskListGoods>(context) {

    /**
     * Only the value 1 changes behaviour; every other value is treated alike. Set it before data
     * is bound.
     */
    var pageType: Int = 0

    override fun itemLayoutId(): Int = R.layout.item_check_receive_layout
    private var itemClick: ((Int, Boolean) -> Unit)? = null

    fun slectClick(itemClick: ((Int, Boolean) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: AskListGoods?, position: Int) {
        if (holder == null || t == null) return
        holder.setText(com.rxandroid.frame.mymap.R.id.tv_title, t.goods_name)
        // Status "8" marks selectable rows, and only for those does the icon reflect isSelect.
        if (t.status != "8") {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_cant_select)
        } else {
            holder.setImageResource(
                R.id.iv_select, if (t.isSelect)
                    R.mipmap.icon_check_shadow
                else
                    R.mipmap.icon_unchecked_shadow
            )
        }
        holder.setText(
            R.id.tv_time,
            "需求时间：" + TimeUtils.milliseconds2String(t.demand_time * 1000, TimeUtils.CHINESE_LABEL_SDF)
        )
        holder.setVisible(R.id.iv_select, pageType != 1)
        // Builds one "name:unit;" segment per attribute; attributes A/kg and B/m give "A:kg;B:m;".
        // It stays empty when goods_attr is null or empty, and the result is prefixed to the spec
        // and model text.
        var attrString = ""
        t.goods_attr.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { item ->
                    attrString += item.attr_name + ":" + item.unit_name + ";"
                }
            }
        }
        holder.setText(
            R.id.tv_attr,
            "${attrString}" +
                    "规格:${t.goods_specification};型号:${t.goods_model}"
        )
        holder.setText(R.id.tv_content_num, "x" + "${t.goods_num}${t.goods_unit}")
        val builder = Glide.with(mContext).load(t.image_list)
        builder.into(holder.getView(R.id.iv_icon))

        if (pageType == 1) {
            holder.setVisible(R.id.tv_agreeTime, false)
            holder.setVisible(R.id.tv_money, false)
        }
        if (pageType == 1) {
            // The badge is chosen by the exact text of status_str: "有货" and "无货" each set their
            // own image, and any other text passes false to setInVisible.
            when (t.status_str) {
                "有货" -> {
                    holder.setInVisible(R.id.iv_is_has_goods, true)
                    holder.setImageResource(R.id.iv_is_has_goods, R.mipmap.order_detail_youhuo)
                }
                "无货" -> {
                    holder.setInVisible(R.id.iv_is_has_goods, true)
                    holder.setImageResource(R.id.iv_is_has_goods, R.mipmap.order_detail_wuhuo)
                }
                else -> {
                    holder.setInVisible(R.id.iv_is_has_goods, false)
                }
            }
        }
        val successColor = R.color.cl_4a90ff
        // Read-only rows and non-selectable rows show the remark and status_str. The status is
        // drawn in the success color only when it equals "验收正常"; any other text is drawn red.
        if (pageType == 1 || t.status != "8") {
            //设置文字类型
            holder.getView<ExpandableTextView?>(R.id.expand_text_view)?.setText("备注信息：${t.remark ?: ""}")
            holder.setVisible(R.id.tv_status, !t.status_str.isBlank())
            holder.setText(R.id.tv_status, t.status_str)
            holder.setTextColorRes(
                R.id.tv_status,
                if (t.status_str != "验收正常")
                    R.color.cl_fb4935
                else
                    successColor
            )
        } else {
            // Selectable rows clear the remark and show exceptionStatus, in the success color only
            // when exception_type is "正常". Visibility is set last, so a null or blank
            // exceptionStatus hides the view.
            holder.getView<ExpandableTextView?>(R.id.expand_text_view)?.setText("")
            holder.setText(R.id.tv_status, t.exceptionStatus)
            holder.setTextColorRes(
                R.id.tv_status,
                if (t.exception_type != "正常")
                    R.color.cl_fb4935
                else
                    successColor
            )
            holder.setVisible(R.id.tv_status, !t.exceptionStatus.isNullOrBlank())
        }

        // No row listener is attached in read-only mode.
        if (pageType != 1) {
            holder.itemView.setOnClickListener {
                if (t.status == "8") {
                    // The data item itself is changed, so the selection survives rebinds, and the
                    // full refresh redraws the icon before the callback runs.
                    t.isSelect = !t.isSelect
                    notifyDataSetChanged()
                    itemClick?.invoke(position, t.isSelect)
                }
            }
        }
    }
}
