/*
 * Shows an order's goods as a single-choice list of image and name, marking the chosen item with
 * an icon and an outlined background. A tap moves the choice to that item, redraws the list and
 * stores the item's id in orderGoodsId for the caller to read.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.LogisticsRelationData
import com.bumptech.glide.Glide

class LogisticsGoodsAdapter(context: Context) : CommonAdapter<LogisticsRelationData>(context) {

    private var itemClick: ((String, Int) -> Unit)? = null

    fun itemCallBack(itemClick: ((String, Int) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    var orderGoodsId: String = ""
    /**
     * Index of the currently chosen item; it starts at 0 and must stay a valid index into
     * dataList, because the click handler clears the item at this index.
     */
    var chooseIndex = 0

    override fun itemLayoutId(): Int = R.layout.item_logistics_goods_layout

    override fun convert(holder: ViewHolder?, t: LogisticsRelationData?, position: Int) {
        if (holder != null && t != null) {
            Glide.with(mContext).load(t.goods_img ?: "").placeholder(R.color.cl_f5f5f5)
                    .into(holder.getView(R.id.iv_item_logistics_goods_pic) as ImageView)
            holder.setText(R.id.iv_item_logistics_goods_title, t.goods_name ?: "")
            holder.setVisible(R.id.iv_logistics_choose, t.isChoose)
            if (t.isChoose) {
                holder.setBackgroundRes(R.id.cl_logistics_goods, R.drawable.app_bg_a10_fa6400_stroke_ff8533_radius_8)
            } else {
                // Unchosen rows get an explicit white background so a recycled row that was
                // outlined loses the outline.
                holder.setBackgroundColor(R.id.cl_logistics_goods, ContextCompat.getColor(mContext, R.color.cl_FFFFFF))
            }
            holder.itemView.setOnClickListener {
                // With chooseIndex 0 and a tap on position 2, item 0 is cleared, item 2 is set and
                // chooseIndex becomes 2.
                dataList[chooseIndex].isChoose = false
                dataList[position].isChoose = true
                chooseIndex = position
                notifyDataSetChanged()
                orderGoodsId = t.id
            }
        }
    }

}
